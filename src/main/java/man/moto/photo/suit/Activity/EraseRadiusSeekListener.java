/*
 * Seek-bar listener that sets eraseView's brush radius from progress and redraws the view; touch
 * start and stop do nothing.
 */
package man.moto.photo.suit.Activity;

import android.widget.SeekBar;

class EraseRadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
	final EraseActivity activity;

	EraseRadiusSeekListener(EraseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The radius never falls below 10: progress 0 gives 10 and progress 40 gives 50.
		int radius=10+progress;
		activity.eraseView.setRadius(radius);
		activity.eraseView.invalidate();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
