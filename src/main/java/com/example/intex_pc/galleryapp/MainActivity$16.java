/*
 * Runnable that shows MainActivity's banner through the static appContext.
 */
package com.example.intex_pc.galleryapp;

final class MainActivity$16 implements Runnable {
    @Override
    public void run() {
        ((MainActivity) MainActivity.appContext).showads();
    }
}
