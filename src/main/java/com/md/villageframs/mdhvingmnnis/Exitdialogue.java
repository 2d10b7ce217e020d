/*
 * Exit screen that shows a native ad and closes itself when the yes button is pressed, while the
 * back key is swallowed by an empty override. On an opening where the onetime preference reads 1,
 * it stores 2 and opens AboutApp_Village, so that jump happens only once.
 */
package com.md.villageframs.mdhvingmnnis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.MobileAds;

public class Exitdialogue extends Activity {

    AdClass adsManager = new AdClass();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exitdialogueactv);

        if(adsManager.sharedPreferenceReturning(this,"onetime")==1){
            adsManager.sharedPreferenceAcepting(this,"onetime",2);
            startActivity(new Intent(getApplicationContext(),AboutApp_Village.class));
        }
        MobileAds.initialize(this,getResources().getString(R.string.appid));
        new NativeBannerIntegrations().nativeAdMobCalled(this,NativeBannerIntegrations.ad_Banner_unit_2,R.id.adView,R.layout.native_medium_banner,true);

        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {

    }
}
