/*
 * Adds nothing to CollagePhotoSelector; the home screen's scapbook button opens it.
 */
package com.example.intex_pc.galleryapp;

public class FreeMultiPhotoSelectorActivity extends CollagePhotoSelector {
}
