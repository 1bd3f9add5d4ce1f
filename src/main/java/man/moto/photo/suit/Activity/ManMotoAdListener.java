/*
 * Interstitial callback for ManMotoActivity: when the ad is closed, it requests the next
 * interstitial and then opens ShareActivity; every other event does nothing.
 */
package man.moto.photo.suit.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class ManMotoAdListener extends AdListener {
	final ManMotoActivity activity;

	ManMotoAdListener(ManMotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int i) {

	}

	@Override
	public void onAdClosed() {
		// The next ad is requested before leaving, so the activity's interstitialAd can be loaded
		// again for its next use.
		AdRequest adRequest = new AdRequest.Builder().build();
		activity.interstitialAd.loadAd(adRequest);
		Intent it = new Intent(activity, ShareActivity.class);
		activity.startActivity(it);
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
