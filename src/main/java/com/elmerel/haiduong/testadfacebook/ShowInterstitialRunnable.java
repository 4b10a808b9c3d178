package com.elmerel.haiduong.testadfacebook;

import com.example.intex_pc.galleryapp.MainActivity;

final class ShowInterstitialRunnable implements Runnable {
    /**
     * Throws ClassCastException or NullPointerException unless appContext holds a MainActivity.
     */
    @Override
    public void run() {
        ((MainActivity) MainActivity.appContext).showInterstitial();
    }
}
