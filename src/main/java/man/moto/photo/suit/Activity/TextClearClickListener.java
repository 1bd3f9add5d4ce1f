package man.moto.photo.suit.Activity;

import android.view.View;

/**
 * Clears the typed text and the text on the canvas.
 */
class TextClearClickListener implements View.OnClickListener {
	final ManMotoActivity activity;

	TextClearClickListener(ManMotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.textInput.setText("");
		activity.stickerTextView.setText("");
	}
}
