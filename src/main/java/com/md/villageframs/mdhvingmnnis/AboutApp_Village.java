/*
 * Starts the app's flow. On create it sets up the ads library and begins loading the interstitial
 * ad held in the static AdClass.interstitialAd_2, then wires two buttons: one opens the frame
 * choice screen and one opens the saved creations list. Back does not just close this screen; it
 * opens Exitdialogue and finishes itself.
 */
package com.md.villageframs.mdhvingmnnis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * The home screen: frame choice, the creations list, and the exit screen on back.
 */
public class AboutApp_Village extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutapp);

        // The interstitial is created and loaded here on the home screen, so a later screen can
        // read the same static field. Each create replaces whatever ad object the field held
        // before.
        MobileAds.initialize(this, getResources().getString(R.string.appid));
        AdClass.interstitialAd_2 = new InterstitialAd(this);
        AdClass.interstitialAd_2.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        AdClass.interstitialAd_2.loadAd(new AdRequest.Builder().build());

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), FrameSelectPage_Village.class));
            }
        });
        findViewById(R.id.mycreation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), MyCreation_Villgae.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Exitdialogue is left alone on the stack, so its "yes" closes the app.
        startActivity(new Intent(getApplicationContext(), Exitdialogue.class));
        finish();
    }
}
