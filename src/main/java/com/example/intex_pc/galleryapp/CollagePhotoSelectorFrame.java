/*
 * Adds nothing to CollagePhotoSelector; the home screen's frame button opens it.
 */
package com.example.intex_pc.galleryapp;

public class CollagePhotoSelectorFrame extends CollagePhotoSelector {
}
