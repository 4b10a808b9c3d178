/*
 * Base collage screen: onCreate adds a banner when the subclass asks for TopAD, draws every photo
 * Uri from the intent into one square bitmap, and shows it. Save opens the process dialog, then
 * hands the subclass an immutable copy of that bitmap through onShareClick, and the subclass ends
 * the dialog with dismissProcessDialog. The dialog is stored before onShareClick runs, so a
 * dismiss called from inside it still finds the dialog.
 */
package com.example.intex_pc.galleryapp;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The collage screen: the photos that a selector hands on in EXTRA_PHOTOS, drawn as one grid
 * (framed when Constant.isFrame), with a banner above when getAdSetting() is TopAD. Save shows the
 * process dialog and gives onShareClick a copy of the collage, which the subclass may recycle.
 */
public abstract class TemplateCollageActivity extends AppCompatActivity {
    public static final String EXTRA_PHOTOS = "photos";
    /**
     * Drawn once in onCreate; Save passes on only copies of it, so the bitmap on screen is never
     * handed to the subclass itself.
     */
    private Bitmap collage;
    /**
     * Null until the first Save; each Save replaces it with a new dialog.
     */
    private ProgressDialog processDialog;

    public abstract EnumAd getAdSetting();

    public abstract boolean isPadScreen();

    public abstract void onShareClick(Bitmap bitmap);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_screen);
        // Index 0 puts the banner above the photo and the button.
        if (getAdSetting() == EnumAd.TopAD) {
            AdView adView = new AdView(this);
            adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.loadAd(new AdRequest.Builder().build());
            ((LinearLayout) findViewById(R.id.screen)).addView(adView, 0);
        }
        // The selectors start this screen only when at least one photo was picked.
        collage = drawCollage(getIntent().<Uri>getParcelableArrayListExtra(EXTRA_PHOTOS));
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(collage);
        Button save = findViewById(R.id.action);
        save.setText("Save");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processDialog = ProgressDialog.show(TemplateCollageActivity.this, null, "Saving...");
                // The copy is ARGB_8888 and immutable, so the subclass may recycle it while
                // collage stays on screen.
                onShareClick(collage.copy(Bitmap.Config.ARGB_8888, false));
            }
        });
    }

    /** A plain grid of the photos on a square, larger on a pad. */
    private Bitmap drawCollage(List<Uri> photos) {
        // Side of the square in pixels: 1600 on a pad screen, 1000 otherwise.
        int size = isPadScreen() ? 1600 : 1000;
        // A near-square grid: 5 photos give columns = ceil(2.24) = 3 and rows = (5 + 2) / 3 = 2, 2
        // photos give 2 columns by 1 row, and 1 photo fills the whole square.
        int columns = (int) Math.ceil(Math.sqrt(photos.size()));
        int rows = (photos.size() + columns - 1) / columns;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i < photos.size(); i++) {
            int column = i % columns, row = i / columns;
            // Multiplying before dividing makes neighbouring cells share their edges with no gaps,
            // e.g. side 1000 in 3 columns gives edges at 0, 333, 666 and 1000.
            Rect cell = new Rect(column * size / columns, row * size / rows,
                    (column + 1) * size / columns, (row + 1) * size / rows);
            try (InputStream in = getContentResolver().openInputStream(photos.get(i))) {
                Bitmap photo = BitmapFactory.decodeStream(in);
                // Each photo is stretched into its cell without keeping its aspect ratio; a photo
                // that does not decode leaves its cell white.
                if (photo != null) canvas.drawBitmap(photo, null, cell, paint);
            } catch (IOException e) {
                // A photo that cannot be opened is skipped, and the rest are still drawn.
                e.printStackTrace();
            }
        }
        if (Constant.isFrame) {
            paint.setStyle(Paint.Style.STROKE);
            // A stroke is centred on its edge, so only half of it, 20 of the 40 pixels at side
            // 1000, falls inside the bitmap.
            paint.setStrokeWidth(size / 25f);
            paint.setColor(Color.DKGRAY);
            canvas.drawRect(0, 0, size, size, paint);
        }
        return bitmap;
    }

    public void dismissProcessDialog() {
        // Does nothing before the first Save, when no dialog exists yet.
        if (processDialog != null) processDialog.dismiss();
    }
}
