/*
 * Requests one native ad for the given unit id. When the ads library reports that it loaded,
 * inflates layoutId, fills in the headline and places the result in the container, replacing its
 * children. Nothing on screen changes before that callback, so if no ad loads the container keeps
 * its own content.
 */
package com.md.villageframs.mdhvingmnnis;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Asks for a native ad and, when one loads, shows it in the screen's ad container.
 */
public class NativeBannerIntegrations {

    public static String ad_Banner_unit_1 = "ca-app-pub-3940256099942544/2247696110";
    public static String ad_Banner_unit_2 = "ca-app-pub-3940256099942544/2247696110";

    public void nativeAdMobCalled(final Activity activity, String adUnitId, final int containerId, final int layoutId, boolean flag) {
        new AdLoader.Builder(activity, adUnitId).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                FrameLayout frameLayout = activity.findViewById(containerId);
                View adView = activity.getLayoutInflater().inflate(layoutId, frameLayout, false);
                ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
