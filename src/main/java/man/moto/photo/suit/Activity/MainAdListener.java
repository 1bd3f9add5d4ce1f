/*
 * Ad listener for MainActivity whose only override, load failure, does nothing.
 */
package man.moto.photo.suit.Activity;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
	final MainActivity activity;

	MainAdListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int i) {
	}
}
