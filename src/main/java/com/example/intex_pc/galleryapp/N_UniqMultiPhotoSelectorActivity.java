/*
 * Adds nothing to CollagePhotoSelector; the home screen's collage_rate button opens it.
 */
package com.example.intex_pc.galleryapp;

public class N_UniqMultiPhotoSelectorActivity extends CollagePhotoSelector {
}
