// Stand-in for the Google Mobile Ads SDK's AdRequest (play-services-ads, not served): an empty request.
package com.google.android.gms.ads;

public class AdRequest {

    // The SDK's code for "no ad to show"; every request made through the stand-in ends with it.
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
