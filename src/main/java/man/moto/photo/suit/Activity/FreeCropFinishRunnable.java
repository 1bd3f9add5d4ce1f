/*
 * Ends a free crop: closes the progress dialog, stores the resized crop in
 * SharedImageHolder.bitmap, clears resultView and resets the views, then moves to ImageActivity
 * either through the interstitial or directly.
 */
package man.moto.photo.suit.Activity;

import android.content.Intent;

import man.moto.photo.suit.Subfile.SharedImageHolder;

class FreeCropFinishRunnable implements Runnable {
	final FreeCropActivity activity;

	FreeCropFinishRunnable(FreeCropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.progressDialog.dismiss();
		// The bitmap is stored before either route to ImageActivity, including the one that waits
		// for the ad to close.
		SharedImageHolder.bitmap = activity.getResizedBitmap(activity.cropBitmap);
		activity.resultView.setImageBitmap(null);
		activity.resetViews();
		// ImageActivity is started here only when no interstitial is loaded.
		if (activity.interstitialAd.isLoaded()) {
			activity.interstitialAd.show();
		} else {
			Intent i = new Intent(activity, ImageActivity.class);
			activity.startActivity(i);
		}
	}
}
