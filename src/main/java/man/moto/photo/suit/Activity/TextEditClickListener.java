package man.moto.photo.suit.Activity;

import android.view.View;

/**
 * Puts the typed text, in the picked font, on the canvas.
 */
class TextEditClickListener implements View.OnClickListener {
	final ManMotoActivity activity;

	TextEditClickListener(ManMotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.stickerTextView.setText(activity.textInput.getText().toString());
		activity.stickerTextView.setTypeface(activity.currentTypeface);
		activity.stickerTextView.setVisibility(View.VISIBLE);
	}
}
