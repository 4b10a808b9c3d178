/*
 * Runnable that hides MainActivity's banner through the static appContext.
 */
package com.example.intex_pc.galleryapp;

final class MainActivity$17 implements Runnable {
    @Override
    public void run() {
        ((MainActivity) MainActivity.appContext).unshowads();
    }
}
