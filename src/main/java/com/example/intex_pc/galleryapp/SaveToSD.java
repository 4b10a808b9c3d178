/*
 * Writes a bitmap as a new image file in a named folder under a public storage folder, then has
 * the media scanner index it. Every outcome, including a folder or file that cannot be made,
 * reaches the listener through a post to the main looper. The listener therefore runs on the UI
 * thread, and only after saveImage has returned when saveImage was called from that thread.
 */
package com.example.intex_pc.galleryapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public class SaveToSD {
    /**
     * Writes the bitmap in the given format to a new file in folder, under the public folder dir,
     * and tells the media scanner. The listener is told on the UI thread.
     */
    public static void saveImage(Context context, Bitmap bitmap, SaveDIR dir, String folder,
                                 Bitmap.CompressFormat format, final SaveDoneListener listener) {
        Handler ui = new Handler(Looper.getMainLooper());
        try {
            // The folder comes from SaveDIR and the name given, e.g. PICTURESAPPDIR with
            // "CollagePro" gives CollagePro under Pictures.
            File directory = new File(Environment.getExternalStoragePublicDirectory(dir.type), folder);
            // A plain file with the folder's name also fails here, since it is not a directory and
            // mkdirs cannot make one there.
            if (!directory.isDirectory() && !directory.mkdirs()) {
                throw new IOException("Cannot make " + directory);
            }
            // The name comes from the clock and the format, e.g. JPEG gives IMG_<millis>.jpeg.
            final File file = new File(directory, "IMG_" + System.currentTimeMillis() + "."
                    + format.name().toLowerCase(Locale.US));
            boolean written;
            try (OutputStream out = new FileOutputStream(file)) {
                written = bitmap.compress(format, 100, out);
            }
            // A failed compress deletes the partial file and leaves fileUri null; only a written
            // file is scanned.
            if (written) MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
            else file.delete();
            final Uri fileUri = written ? Uri.fromFile(file) : null;
            ui.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSaveDone(file.getPath(), fileUri);
                }
            });
        } catch (final IOException e) {
            // Catches IOException only, which covers the folder failure above and a
            // FileOutputStream that cannot open.
            ui.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSavingException(e);
                }
            });
        }
    }
}
