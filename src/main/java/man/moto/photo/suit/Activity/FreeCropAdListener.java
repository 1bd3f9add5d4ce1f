/*
 * Interstitial callback for FreeCropActivity: when the ad is closed, it requests the next
 * interstitial and then opens ImageActivity; every other event does nothing.
 */
package man.moto.photo.suit.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class FreeCropAdListener extends AdListener {
	final FreeCropActivity activity;

	FreeCropAdListener(FreeCropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int i) {

	}

	@Override
	public void onAdClosed() {
		// The new request is made before navigating, so a later finished crop can find a loaded
		// ad.
		AdRequest adRequest = new AdRequest.Builder().build();
		activity.interstitialAd.loadAd(adRequest);
		Intent imageIntent = new Intent(activity, ImageActivity.class);
		activity.startActivity(imageIntent);
	}

	@Override
	public void onAdLeftApplication() {
		
	}

	@Override
	public void onAdLoaded() {
		
	}

	@Override
	public void onAdOpened() {
		
	}
}
