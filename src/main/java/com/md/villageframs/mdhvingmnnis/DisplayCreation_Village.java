/*
 * Shows one saved image from the grm_vlg folder in external storage and lets the user share or
 * delete it. onCreate reads the index passed as the POS extra, lists that folder, decodes only the
 * file at that index into the image view and keeps the index in pos. Sharing renders the image
 * view itself to a bitmap, inserts it into the media store and offers it through a send chooser.
 * Deleting removes the file at the kept path and returns to MyCreation_Villgae, as the back key
 * also does.
 */
package com.md.villageframs.mdhvingmnnis;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class DisplayCreation_Village extends Activity {

    ImageView shareimage;

    Bitmap bit;
    AppCompatButton share;
    File file;
    /**
     * Sized to the whole folder listing, but only the slot at the chosen index is filled.
     */
    String[] filepath;
    File[] listFile;
    AppCompatButton delete;

    int position , pos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creationdisplay);

        MobileAds.initialize(this,getResources().getString(R.string.appid));
        new NativeBannerIntegrations().nativeAdMobCalled(this,NativeBannerIntegrations.ad_Banner_unit_1,R.id.adView,R.layout.native_medium_banner,true);

        share=findViewById(R.id.share);
        delete = findViewById(R.id.delete);
        file = new File(Environment.getExternalStorageDirectory(), "/" + "grm_vlg");
        // Defaults to 0, the first listed entry, when the starting intent has no POS extra.
        position = getIntent().getIntExtra("POS", 0);


        shareimage=findViewById(R.id.shareimage);
        if (file.isDirectory()) {
            // File.listFiles gives no guaranteed order, so POS picks whichever entry sits at that
            // index in this listing; for example POS 2 with three files shows the third entry
            // returned.
            listFile = file.listFiles();

            filepath = new String[listFile.length];

                pos=position;
                filepath[position] = listFile[position].getAbsolutePath();
                // decodeFile returns null for a file it cannot decode, and in that case the view
                // keeps whatever the layout gave it.
                bit = BitmapFactory.decodeFile(filepath[position]);
                if (bit != null) {
                    shareimage.setImageBitmap(bit);
                }
            }

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImageWith();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the path stored in onCreate, so the file removed is the one on display.
                new File(filepath[pos]).delete();
                Toast.makeText(getApplicationContext(), "File Deleted", Toast.LENGTH_LONG).show();
                // CLEAR_TOP with SINGLE_TOP brings back an existing creations screen and drops the
                // activities above it, instead of stacking a new copy.
                startActivity(new Intent(getApplicationContext(),MyCreation_Villgae.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),AboutApp_Village.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }
    private void shareImageWith() {
        // The bitmap comes from the view's drawing cache, so what is shared is the view as drawn
        // on screen, including any scaling, not the file's own bytes.
        shareimage.setDrawingCacheEnabled(true);
        shareimage.buildDrawingCache();
        bit = Bitmap.createBitmap(shareimage.getDrawingCache());
        share_bitMap_to_Apps(bit);

    }

    public void share_bitMap_to_Apps(Bitmap theBitmap)
    {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        // A null URI means the media store insert failed, so the chooser is not opened.
        Uri bmpUri = getImageUri(this, theBitmap);
        if (bmpUri == null) {
            Toast.makeText(getApplicationContext(), "Image not shared", Toast.LENGTH_LONG).show();
            return;
        }
        share.putExtra(Intent.EXTRA_STREAM, bmpUri);
        // The text extra carries the app name followed by a store page address built from the
        // package name.
        share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name)+"\n https://play.google.com/store/apps/details?id="+ getApplication().getPackageName());
        try {
            //===add a try/catch block for if app is not found
            startActivity(Intent.createChooser(share, "My Profile ..."));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }
    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable!=null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        }   else{
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage adds a new gallery entry named "Title" on every call, and gives null when
        // the insert fails.
        String path=MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen first, and the intent then brings the creations
        // list to the front.
        startActivity(new Intent(getApplicationContext(),MyCreation_Villgae.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

    }
}
