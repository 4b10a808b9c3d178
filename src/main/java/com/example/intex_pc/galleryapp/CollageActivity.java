/*
 * Collage editor screen built on TemplateCollageActivity, which it configures with a top ad and
 * with the pad-screen test from SysConfig. When the user shares, the result bitmap is saved as a
 * JPEG under SaveDIR.PICTURESAPPDIR with the name "CollagePro". A successful save opens
 * ShareActivity with the saved file's Uri. The bitmap waits in static mShareBitmap until SaveToSD
 * calls back, and both callbacks recycle it, clear the field and dismiss the process dialog.
 */
package com.example.intex_pc.galleryapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

public class CollageActivity extends TemplateCollageActivity {

    /**
     * Static, so every instance shares this one field; onShareClick sets it and either save
     * callback clears it.
     */
    public static Bitmap mShareBitmap;

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public EnumAd getAdSetting() {
        return EnumAd.TopAD;
    }

    @Override
    public boolean isPadScreen() {
        return SysConfig.isPadScreenMode(this);
    }

    @Override
    public void onShareClick(final Bitmap result) {
        mShareBitmap = result;
        SaveToSD.saveImage(
                CollageActivity.this,
                mShareBitmap,
                SaveDIR.PICTURESAPPDIR,
                "CollagePro",
                Bitmap.CompressFormat.JPEG, new SaveDoneListener() {
                    @Override
                    public void onSavingException(Exception e) {
                        if (mShareBitmap != null && !mShareBitmap.isRecycled()) {
                            mShareBitmap.recycle();
                        }
                        mShareBitmap = null;
                        CollageActivity.this.dismissProcessDialog();

                    }

                    // mShareBitmap may be null or recycled
                    @Override
                    public void onSaveDone(String filePath, Uri fileUri) {
                        // A null Uri skips the toast and ShareActivity, but the code below still
                        // recycles the bitmap and dismisses the dialog, so the screen is not left
                        // waiting.
                        if (fileUri != null) {

                            Toast.makeText(CollageActivity.this, "Photo Save Sucessfully", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(CollageActivity.this, ShareActivity.class);
                            intent.setData(fileUri);
                            CollageActivity.this.startActivity(intent);

                        }

                        if (mShareBitmap != null && !mShareBitmap.isRecycled()) {
                            mShareBitmap.recycle();
                            mShareBitmap = null;
                        }
                        mShareBitmap = null;
                        CollageActivity.this.dismissProcessDialog();



                        System.out.println("I am fuction onSaveDone()");

                    }

                });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

}
