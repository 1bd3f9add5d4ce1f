/*
 * Ad listener for ShareActivity's native-ad loader; a failed load is ignored, and nothing is
 * retried.
 */
package man.moto.photo.suit.Activity;

import com.google.android.gms.ads.AdListener;

class ShareAdListener extends AdListener {
	final ShareActivity activity;

	ShareAdListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int i) {
	}
}
