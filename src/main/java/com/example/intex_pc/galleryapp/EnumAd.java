package com.example.intex_pc.galleryapp;

/** Where a screen puts its banner. */
public enum EnumAd {
    TopAD
}
