/*
 * Robolectric tests of the collage screen and what follows Save. A good save writes one JPEG into
 * the album folder, shows a toast, closes the process dialog and opens ShareActivity with the
 * file's Uri, whose button then sends that Uri. A failed save only closes the dialog, and a pad
 * screen gets the 1600-pixel collage. collage() and save() set up a screen and drive a save the
 * way the app does.
 */
package com.example.intex_pc.galleryapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CollageTest {
    /**
     * The folder under Pictures that the collage screen saves into, built the same way SaveToSD
     * builds it from SaveDIR and a folder name.
     */
    static File album() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CollagePro");
    }

    /** Opens the collage screen with two photos, as a selector does. */
    static CollageActivity collage() throws Exception {
        ArrayList<Uri> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Each photo is a one-byte file; with two photos, drawCollage lays them out in 2
            // columns and 1 row.
            photos.add(Uri.fromFile(Files.write(Files.createTempFile("photo", ".png"), new byte[]{1}).toFile()));
        }
        Intent intent = new Intent().putParcelableArrayListExtra(TemplateCollageActivity.EXTRA_PHOTOS, photos);
        return Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
    }

    /** Clicks Save and lets the save callbacks run; returns the process dialog. */
    static Dialog save(CollageActivity activity) {
        // The click only starts the save; the listener calls are posted to the main looper and
        // wait for idle().
        activity.findViewById(R.id.action).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Read before idle(), since the save's callbacks recycle this bitmap.
        Bitmap saved = CollageActivity.mShareBitmap;
        shadowOf(Looper.getMainLooper()).idle();
        // By now the copy handed on for saving has been recycled, so it is released once the save
        // ends.
        assertTrue(saved.isRecycled());
        return dialog;
    }

    @Test
    public void savedJpegIsSharedFromTheShareScreen() throws Exception {
        CollageActivity activity = collage();
        // The banner sits at index 0, so CollageActivity asks for TopAD.
        assertTrue(((LinearLayout) activity.findViewById(R.id.screen)).getChildAt(0) instanceof AdView);
        Dialog dialog = save(activity);
        File[] files = album().listFiles();
        assertEquals(1, files.length);
        // The name ends in .jpeg because SaveToSD takes the ending from the JPEG format's name in
        // lower case.
        assertTrue(files[0].getName().endsWith(".jpeg") && files[0].length() > 0);
        assertEquals("Photo Save Sucessfully", ShadowToast.getTextOfLatestToast());
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets the fileUri that onSaveDone reported.
        assertEquals(Uri.fromFile(files[0]), share.getData());
        assertFalse(dialog.isShowing());
        ShareActivity shareActivity = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        assertNotNull(((ImageView) shareActivity.findViewById(R.id.photo)).getDrawable());
        shareActivity.findViewById(R.id.action).performClick();
        // The chooser's started intent carries the send intent under EXTRA_INTENT.
        Intent send = shadowOf(shareActivity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(share.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void failedSaveOpensNothing() throws Exception {
        CollageActivity activity = collage();
        album().getParentFile().mkdirs();
        // A plain file where the album folder should be makes mkdirs fail, so saveImage reports an
        // IOException; the parent folder is made first so that this file can be created.
        assertTrue(album().createNewFile());
        // The failed save still closes the dialog, but it shows no toast and opens nothing.
        assertFalse(save(activity).isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void padScreenGetsTheLargerCollage() throws Exception {
        CollageActivity activity = collage();
        assertTrue(activity.isPadScreen());
        // At sw600dp isPadScreen() is true, so drawCollage uses a side of 1600 instead of 1000.
        assertEquals(1600, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.photo)).getDrawable()).getBitmap().getWidth());
    }
}
