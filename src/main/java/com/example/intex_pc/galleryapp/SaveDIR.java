package com.example.intex_pc.galleryapp;

import android.os.Environment;

/** The public folders that SaveToSD writes in. */
public enum SaveDIR {
    PICTURESAPPDIR(Environment.DIRECTORY_PICTURES);

    final String type;

    SaveDIR(String type) {
        this.type = type;
    }
}
