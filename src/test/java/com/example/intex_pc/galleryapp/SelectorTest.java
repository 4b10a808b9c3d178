/*
 * Robolectric tests of the photo selectors as the home screen opens them: the gallery request each
 * one makes, how the picked photos reach the collage screen, and that a cancel opens nothing.
 * pick() leaves the started selector in the static field selector, and each test then sends its
 * gallery result to it.
 */
package com.example.intex_pc.galleryapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SelectorTest {
    static final Uri FIRST = Uri.parse("content://photos/1");
    static final Uri SECOND = Uri.parse("content://photos/2");

    /** Clicks a home-screen entry, starts the selector that it opens and returns its gallery request. */
    static Intent pick(int entry) throws Exception {
        MainActivity home = HomeScreenTest.launch();
        home.findViewById(entry).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The class is loaded from the started intent, so each entry is tested with the selector
        // it really opens.
        selector = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // The gallery request is the intent the selector started for a result.
        Intent pick = shadowOf(selector).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        return pick;
    }

    static Activity selector;

    @Test
    public void twoPickedPhotosOpenTheCollage() throws Exception {
        Intent pick = pick(R.id.collage);
        // The collage entry clears isSingle, so several photos may be picked.
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        ClipData clip = ClipData.newRawUri(null, FIRST);
        clip.addItem(new ClipData.Item(SECOND));
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Several picks come back as ClipData, which the selector reads before it looks at
        // getData.
        shadowOf(selector).receiveResult(pick, Activity.RESULT_OK, picked);
        Intent collage = shadowOf(selector).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), collage.getComponent().getClassName());
        // The Uris arrive in the order they were picked.
        assertEquals(Arrays.asList(FIRST, SECOND), collage.getParcelableArrayListExtra(TemplateCollageActivity.EXTRA_PHOTOS));
        assertTrue(selector.isFinishing());
    }

    @Test
    public void singleEntryAsksForOnePhoto() throws Exception {
        Intent pick = pick(R.id.single);
        // The default here is true, so only an explicit false passes.
        assertFalse(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        // A single pick comes back as plain intent data with no ClipData.
        shadowOf(selector).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(FIRST));
        Intent collage = shadowOf(selector).getNextStartedActivity();
        assertEquals(Arrays.asList(FIRST), collage.getParcelableArrayListExtra(TemplateCollageActivity.EXTRA_PHOTOS));
    }

    @Test
    public void cancelGoesBackToTheHomeScreen() throws Exception {
        Intent pick = pick(R.id.frame);
        shadowOf(selector).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // The only started intent left is the gallery request itself, so nothing else was opened.
        assertSame(pick, shadowOf(selector).getNextStartedActivity());
        // The selector finishes after a cancel too.
        assertTrue(selector.isFinishing());
    }
}
