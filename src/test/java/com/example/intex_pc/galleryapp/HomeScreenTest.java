/*
 * Robolectric tests of the home screen as the launcher starts it: its title font, the storage
 * request with code 92 and how each kind of denial is answered, the analytics and app-event logs,
 * the ad-date preference flag, and which selector each entry button opens with which flags.
 * launch() is also used by the ad and selector tests. answer() plays the framework's reply to a
 * pending request, so a test can check whether the activity asks again.
 */
package com.example.intex_pc.galleryapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The one permission the home screen requests, with request code 92.
     */
    static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** Starts the app as its launcher does. */
    static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Going through the launcher intent also checks that MainActivity is the launcher entry.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    static String log(String tag) {
        StringBuilder text = new StringBuilder();
        // Joins the messages logged under tag, in order and one per line, so a whole sequence can
        // be compared at once.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) text.append(item.msg).append('\n');
        return text.toString();
    }

    @Test
    public void launchShowsTheHomeScreenAndAsksForStorage() {
        MainActivity activity = launch();
        // Creating the home screen stores it in MainActivity.appContext.
        assertSame(activity, MainActivity.appContext);
        TextView title = activity.findViewById(R.id.textView);
        // The title's typeface comes from a font asset under nfonts.
        assertEquals("nfonts/Canter_Light.otf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(92, request.requestCode);
        assertEquals(STORAGE, request.requestedPermissions[0]);
        String hits = log("Tracker");
        // Both hits come from the Tracker log: the home screen's view and an event labelled Label.
        assertTrue(hits, hits.contains("screen=Home Screen {type=screenview}") && hits.contains("label=Label"));
    }

    @Test
    public void appEventsFollowResumeAndPause() {
        // Built without the launcher intent, since only the resume and the pause matter here.
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        // Resume logs activateApp and pause logs deactivateApp, in that order.
        assertEquals("activateApp MainActivity\ndeactivateApp MainActivity\n", log("AppEventsLogger"));
    }

    @Test
    public void deniedStorageToastsAndAsksAgainUntilGranted() {
        MainActivity activity = launch();
        PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        // With a rationale due, a denial is answered with a toast and a new request.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        answer(activity);
        assertEquals("Enable Permission for Save photo in Gallary", ShadowToast.getTextOfLatestToast());
        PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        // A new request object, with the same code 92.
        assertTrue(first != again && again.requestCode == 92);
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        // The results still say denied, yet the log shows granted and no new request follows, so
        // the activity reads the granted state itself rather than the results array.
        answer(activity);
        assertEquals("Permission is revoked\nPermission is granted\n", log("Permission"));
        assertSame(again, shadowOf(activity).getLastRequestedPermission());
        // Only the first denial showed a toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void storageDeniedForGoodIsNotAskedAgain() {
        MainActivity activity = launch();
        PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        // By default no rationale is due, so a denial counts as final and no new request is made.
        answer(activity);
        assertSame(first, shadowOf(activity).getLastRequestedPermission());
    }

    /** Answers the pending request 92 as the framework does, which first ends that request. */
    static void answer(MainActivity activity) {
        // Activity keeps this field true while a request is pending and does not pass on a new
        // request made meanwhile; the framework clears it before delivering the result, and so
        // does this helper.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(92, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void adDateFlagIsTrueFromTheDateOn() {
        // A default launch sets bool to true, so the ad_date resource holds a date already
        // reached.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(launch()).getBoolean("bool", false));
    }

    @Test
    public void adDateFlagIsFalseBeforeTheDate() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        final Resources resources = controller.get().getResources();
        ReflectionHelpers.setField(controller.get(), "mResources", new Resources(resources.getAssets(),
                resources.getDisplayMetrics(), resources.getConfiguration()) {
            @Override
            public String getString(int id) {
                // Only ad_date changes, to a date still to come; every other string comes from the
                // real resources.
                return id == R.string.ad_date ? "01/01/2999" : resources.getString(id);
            }
        });
        // The flag starts true so that the test can see the launch clear it.
        PreferenceManager.getDefaultSharedPreferences(controller.get()).edit().putBoolean("bool", true).commit();
        controller.setup();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(controller.get()).getBoolean("bool", true));
    }

    @Test
    public void entryButtonsOpenTheirSelectorsWithTheirFlags() {
        MainActivity activity = launch();
        // Buttons and selectors pair up by index.
        int[] buttons = {R.id.collage, R.id.scapbook, R.id.single, R.id.frame, R.id.collage_promo_button, R.id.collage_rate};
        String[] selectors = {"CollagePhotoSelector", "FreeMultiPhotoSelectorActivity", "FreeSinglePhotoSelectorActivity",
                "CollagePhotoSelectorFrame", "N_FreeMultiPhotoSelectorActivity", "N_UniqMultiPhotoSelectorActivity"};
        for (int i = 0; i < buttons.length; i++) {
            // Both flags are preset true for even i and false for odd i, so each button must set
            // or clear them itself: collage (i = 0) starts with both true and must clear them, and
            // frame (i = 3) starts with isFrame false and must set it.
            Constant.isFrame = Constant.isSingle = i % 2 == 0;
            assertTrue(activity.findViewById(buttons[i]).performClick());
            // Compared as short class names, which start with a dot for classes in the app's own
            // package.
            assertEquals("." + selectors[i], shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
            assertEquals(buttons[i] == R.id.frame, Constant.isFrame);
            assertEquals(buttons[i] == R.id.single, Constant.isSingle);
        }
    }
}
