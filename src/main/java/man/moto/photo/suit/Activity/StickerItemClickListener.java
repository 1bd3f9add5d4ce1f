/*
 * Creates a StickerView from the resource id at the tapped position in colorResIds and attaches a
 * StickerEditListener. It adds the sticker full-size over canvasHost and records it in views. The
 * earlier selection then leaves edit mode before the new sticker enters it.
 */
package man.moto.photo.suit.Activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import sticker.StickerView;

/**
 * Adds the tapped sticker to the canvas as a new StickerView, selected for editing.
 */
class StickerItemClickListener implements AdapterView.OnItemClickListener {
	final ManMotoActivity activity;

	StickerItemClickListener(ManMotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		StickerView sticker = new StickerView(activity);
		sticker.setImageResource(activity.colorResIds.get(position));
		sticker.setOperationListener(new StickerEditListener(this, sticker));
		activity.canvasHost.addView(sticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		activity.views.add(sticker);
		if (activity.selectedSticker != null) {
			activity.selectedSticker.setInEdit(false);
		}
		activity.selectedSticker = sticker;
		sticker.setInEdit(true);
	}
}
