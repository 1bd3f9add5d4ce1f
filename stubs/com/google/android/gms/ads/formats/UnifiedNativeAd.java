package com.google.android.gms.ads.formats;

/**
 * Stand-in for the ad SDK's native ad: the headline is the word "Ad" until it is destroyed.
 */
public class UnifiedNativeAd {
    private boolean destroyed;

    public String getHeadline() {
        return destroyed ? null : "Ad";
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
