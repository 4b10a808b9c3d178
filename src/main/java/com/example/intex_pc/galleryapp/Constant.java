package com.example.intex_pc.galleryapp;

/** The choice made on the home screen, read by the selectors and the collage screen. */
public class Constant {
    public static boolean isFrame;
    public static boolean isSingle;
}
