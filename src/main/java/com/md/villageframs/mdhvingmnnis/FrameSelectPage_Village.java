/*
 * Frame picker grid that builds one entry per drawable in EditFrameWithPhoto_Village.ImageList,
 * labelled from Frame 1 upward. A tap stores the tapped index in preferences under positionValue
 * and then opens SelectPhotoFrom_Village. The editor later uses that stored index to choose both
 * the frame background and the photo holder.
 */
package com.md.villageframs.mdhvingmnnis;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class FrameSelectPage_Village extends Activity {

    private ArrayList<String> frameNames = new ArrayList<>();
    private ArrayList<Integer> frameImages = new ArrayList<>();
    private GridviewAdapter mAdapter;
    GridView gridView;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    AdClass adsManager = new AdClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_frame);
        MobileAds.initialize(this,getResources().getString(R.string.appid));
        new NativeBannerIntegrations().nativeAdMobCalled(this,NativeBannerIntegrations.ad_Banner_unit_2,R.id.adView,R.layout.native_small_banner,false);

        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();

        // Driving the loop from ImageList keeps labels, images and stored indexes aligned; with
        // ten drawables the labels run from Frame 1 to Frame 10 and the indexes from 0 to 9.
        for (int i = 0; i < EditFrameWithPhoto_Village.ImageList.length; i++) {
            frameNames.add("Frame " + (i + 1));
            frameImages.add(EditFrameWithPhoto_Village.ImageList[i]);
        }
        mAdapter = new GridviewAdapter(this, frameNames, frameImages);

        gridView = findViewById(R.id.gridView1);
        gridView.setAdapter(mAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is stored as it is, so tapping Frame 3 stores 2.
                adsManager.sharedPreferenceAcepting(FrameSelectPage_Village.this,"positionValue",position);
                startActivity(new Intent(getApplicationContext(),SelectPhotoFrom_Village.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                // Result code 5 is the value EditFrameWithPhoto_Village checks in onActivityResult
                // to reload the frame.
                setResult(5, new Intent());
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back brings the home screen to the front after this screen finishes.
        startActivity(new Intent(getApplicationContext(),AboutApp_Village.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

}
