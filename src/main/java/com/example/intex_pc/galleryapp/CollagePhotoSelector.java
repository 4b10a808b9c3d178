package com.example.intex_pc.galleryapp;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Asks the gallery for photos (one when Constant.isSingle) and hands the picked ones on to
 * CollageActivity. A cancel, or nothing picked, goes back to the home screen. Each home-screen
 * entry opens a subclass of its own; the flags that MainActivity sets make the difference.
 */
public class CollagePhotoSelector extends AppCompatActivity {
    static final int PICK_PHOTOS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !Constant.isSingle);
        startActivityForResult(pick, PICK_PHOTOS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> photos = new ArrayList<>();
        if (requestCode == PICK_PHOTOS && resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    photos.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                photos.add(data.getData());
            }
        }
        if (!photos.isEmpty()) {
            Intent intent = new Intent(this, CollageActivity.class);
            intent.putParcelableArrayListExtra(TemplateCollageActivity.EXTRA_PHOTOS, photos);
            startActivity(intent);
        }
        finish();
    }
}
