// Stand-in for the Google Mobile Ads SDK's banner AdView (play-services-ads, not served): an empty view; with no ad service, loading fails quietly.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // No ad service and no listener to tell: the banner stays empty.
    public void loadAd(AdRequest adRequest) {
    }
}
