/*
 * Seek-bar listener that sets eraseView's threshold from progress; unlike the offset and radius
 * listeners, it does not invalidate the view.
 */
package man.moto.photo.suit.Activity;

import android.widget.SeekBar;

class EraseThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
	final EraseActivity activity;

	EraseThresholdSeekListener(EraseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		// Threshold is progress plus 10: progress 0 gives 10 and progress 90 gives 100.
		int threshold=seekBar.getProgress()+10;
		activity.eraseView.setThreshold(threshold);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {


	}

}
