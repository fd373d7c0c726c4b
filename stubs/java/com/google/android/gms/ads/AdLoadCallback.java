// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (play-services-ads, not served).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {

    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
