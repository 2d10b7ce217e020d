// Stand-in for the Google Mobile Ads SDK (not served here): it never fills, and no ad callback fires.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
