/*
 * Seek-bar listener that turns progress into a signed offset on EraseActivity's eraseView and
 * redraws it; touch start and stop do nothing.
 */
package man.moto.photo.suit.Activity;

import android.widget.SeekBar;

class EraseOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
	final EraseActivity activity;

	EraseOffsetSeekListener(EraseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress is shifted down by 300: progress 0 gives -300, 300 gives 0 and 450 gives 150.
		int pos=progress-300;
		activity.eraseView.setOffset(pos);
		activity.eraseView.invalidate();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
