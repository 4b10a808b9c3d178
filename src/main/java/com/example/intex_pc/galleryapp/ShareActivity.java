/*
 * Shows a saved image and offers to share it. The intent data must be a file Uri, since its path
 * is decoded straight from disk, and the same Uri goes out as the stream of an image send through
 * the system chooser.
 */
package com.example.intex_pc.galleryapp;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/** Shows the saved photo, the intent's file Uri, and shares it through the system chooser. */
public class ShareActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_screen);
        final Uri photo = getIntent().getData();
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
        Button share = findViewById(R.id.action);
        share.setText("Share");
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg");
                send.putExtra(Intent.EXTRA_STREAM, photo);
                // The chooser wraps the send intent, which sits under EXTRA_INTENT of the intent
                // that is started.
                startActivity(Intent.createChooser(send, "Share photo"));
            }
        });
    }
}
