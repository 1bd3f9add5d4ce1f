/*
 * Banner callback for EraseActivity: once the ad view passed in finishes loading, the adMobAdView
 * LinearLayout is emptied and that ad view becomes its only child.
 */
package man.moto.photo.suit.Activity;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

import man.moto.photo.suit.R;

/**
 * Puts adView into the adMobAdView container of EraseActivity when the banner has loaded.
 */
class EraseAdListener extends AdListener {
	final EraseActivity activity;
	final com.google.android.gms.ads.AdView adView;

	EraseAdListener(EraseActivity activity,com.google.android.gms.ads.AdView adView) {
		this.activity = activity;
		this.adView = adView;
	}

	@Override
	public void onAdLoaded() {
        super.onAdLoaded();
        LinearLayout adContainer = (LinearLayout) activity.findViewById(R.id.adMobAdView);
        // Clearing first means the ad view has no parent when added, so a repeated onAdLoaded does
        // not fail by adding the same view twice.
        adContainer.removeAllViews();
        adContainer.addView(adView);
	}
}
