/*
 * Fills the medium native-ad layout from a NativeAd and registers each filled view with the
 * NativeAdView, so the ads SDK knows which view holds which asset. The binding is inflated in the
 * constructor into this view, so setStyles and setNativeAd both work on those child views and may
 * be called in either order afterwards. setNativeAd may be called again for another ad; each call
 * sets every text, the visibility of the rating bar and icon, and every registered view afresh.
 */
package com.dalvanex.sadstatusandsadquotes.utils.nativead;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dalvanex.sadstatusandsadquotes.databinding.GntMediumTemplateViewCustomBinding;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows one native ad in the medium template (R.layout.gnt_medium_template_view_custom), whose
 * views are added straight into this view.
 */
public class TemplateView extends FrameLayout {

    private final GntMediumTemplateViewCustomBinding binding;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating during construction means every constructor ends with the binding set, since
        // the two shorter ones chain to this one.
        binding = GntMediumTemplateViewCustomBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setStyles(NativeTemplateStyle styles) {
        // A style without a colour leaves the layout's own background in place.
        if (styles.getMainBackgroundColor() != null) {
            binding.background.setBackground(styles.getMainBackgroundColor());
        }
    }

    public void setNativeAd(NativeAd nativeAd) {
        NativeAdView nativeAdView = binding.nativeAdView;
        binding.primary.setText(nativeAd.getHeadline());
        // Each asset view is registered after its content is set, telling the SDK which view shows
        // which asset.
        nativeAdView.setHeadlineView(binding.primary);

        // The second line names the store when the ad has one, else the advertiser.
        if (!TextUtils.isEmpty(nativeAd.getStore())) {
            binding.secondary.setText(nativeAd.getStore());
            nativeAdView.setStoreView(binding.secondary);
        } else {
            binding.secondary.setText(nativeAd.getAdvertiser());
            nativeAdView.setAdvertiserView(binding.secondary);
        }

        // The rating bar and the icon are hidden when the ad has none.
        Double starRating = nativeAd.getStarRating();
        // A null or zero rating hides the bar; a rating of 4.5 shows 4.5 stars.
        if (starRating != null && starRating > 0) {
            binding.ratingBar.setRating(starRating.floatValue());
            binding.ratingBar.setVisibility(VISIBLE);
        } else {
            binding.ratingBar.setVisibility(GONE);
        }
        // The rating view is registered even when hidden, like the icon below.
        nativeAdView.setStarRatingView(binding.ratingBar);

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon != null) {
            binding.icon.setImageDrawable(icon.getDrawable());
            binding.icon.setVisibility(VISIBLE);
        } else {
            binding.icon.setVisibility(GONE);
        }
        nativeAdView.setIconView(binding.icon);

        binding.body.setText(nativeAd.getBody());
        nativeAdView.setBodyView(binding.body);
        binding.cta.setText(nativeAd.getCallToAction());
        nativeAdView.setCallToActionView(binding.cta);
        nativeAdView.setMediaView(binding.mediaView);
        // The ad is handed to the NativeAdView after every asset view is registered.
        nativeAdView.setNativeAd(nativeAd);
    }
}
