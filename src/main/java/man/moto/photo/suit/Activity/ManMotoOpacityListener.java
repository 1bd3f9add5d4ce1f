/*
 * Seek-bar listener that sets the alpha of ManMotoActivity's seekBarIcon from progress; touch
 * start and stop do nothing.
 */
package man.moto.photo.suit.Activity;

import android.widget.SeekBar;

class ManMotoOpacityListener implements SeekBar.OnSeekBarChangeListener {
	final ManMotoActivity activity;

	ManMotoOpacityListener(ManMotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress is divided by 650: 0 makes the icon invisible, 325 gives half opacity and 650
		// gives full opacity.
		float value = (float)progress/(float)650;
		activity.seekBarIcon.setAlpha(value);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

}
