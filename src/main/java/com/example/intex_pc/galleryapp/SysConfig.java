package com.example.intex_pc.galleryapp;

import android.content.Context;

public class SysConfig {
    /** A pad is a screen whose smallest width is 600 dp or more. */
    public static boolean isPadScreenMode(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
