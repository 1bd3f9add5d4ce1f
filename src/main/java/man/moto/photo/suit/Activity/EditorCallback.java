package man.moto.photo.suit.Activity;

import editor.PanelChangeListener;

/**
 * Ends the editing of the selected sticker, so that no edit frame stays on the canvas.
 */
class EditorCallback implements PanelChangeListener {
	final ManMotoActivity activity;

	EditorCallback(ManMotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPanelChange() {
		if (activity.selectedSticker != null) {
			activity.selectedSticker.setInEdit(false);
		}
	}
}
