package com.elmerel.haiduong.testadfacebook;

final class ShowInterstitialRunnable implements Runnable {
    /**
     * Throws ClassCastException or NullPointerException unless ct holds a MainActivity.
     */
    @Override
    public void run() {
        ((MainActivity) MainActivity.ct).showInterstitial();
    }
}
