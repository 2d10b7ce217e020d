/*
 * Shows the finished image, lets the user share it, and on Next saves it to the grm_vlg folder
 * before moving to the creations list. DialoguePage.myvalue decides which bitmap is used: 1 picks
 * the text-added bitmap from Addingtext_Vilage, and any other value picks the framed bitmap from
 * EditFrameWithPhoto_Village. Saving renders the relative layout instead of the source bitmap.
 * After a successful save, navigation goes through the shared interstitial ad when it is loaded,
 * and the listener attached here opens the creations list once that ad closes.
 */
package com.md.villageframs.mdhvingmnnis;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FinalDisplayPage_Village extends Activity {

    /**
     * Holds the last file written by myImage and is replaced on every save.
     */
    public static File file;
    ImageView finalphoto;
    public static Bitmap mybit;
    FrameLayout relative;
    AdClass adsManager = new AdClass();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finaldisply);

        MobileAds.initialize(this,getResources().getString(R.string.appid));
        new NativeBannerIntegrations().nativeAdMobCalled(this,NativeBannerIntegrations.ad_Banner_unit_1,R.id.adView,R.layout.native_medium_banner,true);

        finalphoto = findViewById(R.id.finalphoto);
        relative = findViewById(R.id.relative);

        // Both bitmaps are static fields set by earlier screens; finalbitmap is filled by
        // EditFrameWithPhoto_Village.saveme.
        if(DialoguePage.myvalue==1){
            finalphoto.setImageBitmap(Addingtext_Vilage.textbitmap);
        } else
        {
            finalphoto.setImageBitmap(EditFrameWithPhoto_Village.finalbitmap);
        }
        findViewById(R.id.sharefinal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DialoguePage.myvalue == 1) {
                    share(Addingtext_Vilage.textbitmap);
                } else {
                    share(EditFrameWithPhoto_Village.finalbitmap);
                }
            }
        });

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed save keeps the user on this screen, so neither the ad nor the
                // navigation follows.
                if (!save()) {
                    Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
                    return;
                }
                // When the ad is shown, navigation waits for onAdClosed below; otherwise the
                // creations list opens at once.
                if (AdClass.interstitialAd_2.isLoaded() && AdClass.interstitialAd_2 != null) {
                    AdClass.interstitialAd_2.show();
                } else {
                    startActivity(new Intent(getApplicationContext(),MyCreation_Villgae.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
            }
        });
        // Setting the listener here replaces any listener the shared ad had from another screen.
        // Closing the ad loads a fresh one for its next use and then continues to the creations
        // list.
        AdClass.interstitialAd_2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdClass.interstitialAd_2.loadAd(new AdRequest.Builder().build());
                startActivity(new Intent(getApplicationContext(),MyCreation_Villgae.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }


    public void share(Bitmap bmpToShare)
    {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        // Sharing stores a separate gallery copy through insertImage, apart from the JPEG that
        // Next writes.
        Uri bmpUri = getImageUri(this, bmpToShare);
        if (bmpUri == null) {
            Toast.makeText(getApplicationContext(), "Image not shared", Toast.LENGTH_LONG).show();
            return;
        }
        share.putExtra(Intent.EXTRA_STREAM, bmpUri);
        share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name)+"\n https://play.google.com/store/apps/details?id="+ getApplication().getPackageName());
        try {
            //===add a try/catch block for if app is not found
            startActivity(Intent.createChooser(share, "My Profile ..."));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }


    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Each share inserts a new gallery entry named "Title". A failed insert gives null.
        String path=MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }


    public boolean save(){
        // The capture includes everything drawn inside the layout, so the saved JPEG matches the
        // screen and not the source bitmap's own size.
        relative.setDrawingCacheEnabled(true);
        relative.buildDrawingCache(true);
        mybit = Bitmap.createBitmap(relative.getDrawingCache());
        relative.setDrawingCacheEnabled(false);
        return myImage(mybit);
    }

    private boolean myImage(Bitmap myBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();

        File myDir = new File(root + "/grm_vlg");
        if (!myDir.exists()) {
            myDir.mkdir();
        }

        // For example, a save at millisecond 123456 is written as grm_vlg/Image123456.jpg, in the
        // folder that DisplayCreation_Village lists.
        String fname = "Image" + System.currentTimeMillis() + ".jpg";

        file = new File(myDir, fname);

        // The image counts as saved once its file is written, even if the media store refuses it.
        boolean saved = false;
        try {
            OutputStream out = new FileOutputStream(file);

            myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            saved = true;

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
            getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // notifyChange tells observers of that file URI that its content changed.
            getApplication().getContentResolver().notifyChange(Uri.parse("file://" + file.getPath()), null);


        } catch (Exception e) {
        }
        return saved;

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back returns to the home screen instead of the previous step and clears the activities
        // above it.
        startActivity(new Intent(getApplicationContext(),AboutApp_Village.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
