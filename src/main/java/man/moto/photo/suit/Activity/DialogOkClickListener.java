package man.moto.photo.suit.Activity;

import android.content.Intent;
import android.view.View;

/**
 * Closes the done dialog and opens the share screen, through the interstitial when one is loaded
 * (ManMotoAdListener opens it when the ad closes).
 */
class DialogOkClickListener implements View.OnClickListener {
	final ManMotoActivity activity;

	DialogOkClickListener(ManMotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.loadingDialog.dismiss();
		if (activity.interstitialAd.isLoaded()) {
			activity.interstitialAd.show();
		} else {
			activity.startActivity(new Intent(activity, ShareActivity.class));
		}
	}
}
