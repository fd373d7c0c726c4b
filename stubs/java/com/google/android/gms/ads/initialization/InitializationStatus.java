// Stand-in for the Google Mobile Ads SDK's InitializationStatus (play-services-ads, not served).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
