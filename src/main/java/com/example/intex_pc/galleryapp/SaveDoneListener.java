package com.example.intex_pc.galleryapp;

import android.net.Uri;

/** Told on the UI thread how SaveToSD.saveImage ended. */
public interface SaveDoneListener {
    void onSavingException(Exception e);

    /** fileUri is null when nothing was written. */
    void onSaveDone(String filePath, Uri fileUri);
}
