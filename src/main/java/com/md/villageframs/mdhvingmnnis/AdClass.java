package com.md.villageframs.mdhvingmnnis;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Int values kept under a key in the "MyPref" preferences, and the interstitial ad that
 * AboutApp_Village loads and FinalDisplayPage_Village shows.
 */
public class AdClass {

    public static InterstitialAd interstitialAd_2;

    public void sharedPreferenceAcepting(Context context, String key, int value) {
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public int sharedPreferenceReturning(Context context, String key) {
        return context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt(key, 0);
    }
}
