/*
 * Adds nothing to CollagePhotoSelector; the home screen's single button opens it.
 */
package com.example.intex_pc.galleryapp;

public class FreeSinglePhotoSelectorActivity extends CollagePhotoSelector {
}
