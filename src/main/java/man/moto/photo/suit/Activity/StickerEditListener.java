package man.moto.photo.suit.Activity;

import sticker.StickerView;

/**
 * Keeps activity.views, canvasHost and the selected sticker in step as stickers change.
 */
class StickerEditListener implements StickerView.StickerViewListener {
	final StickerItemClickListener host;
	final StickerView sticker;

	StickerEditListener(StickerItemClickListener host, StickerView sticker) {
		this.host = host;
		this.sticker = sticker;
	}

	@Override
	public void onDelete() {
		// The sticker is removed from both the list and the layout, so neither keeps it.
		host.activity.views.remove(sticker);
		host.activity.canvasHost.removeView(sticker);
	}

	@Override
	public void onSelect(StickerView view) {
		// selectedSticker must be non-null here. The old selection leaves edit mode before the new
		// one enters it.
		host.activity.selectedSticker.setInEdit(false);
		host.activity.selectedSticker = view;
		host.activity.selectedSticker.setInEdit(true);
	}

	@Override
	public void onBringToFront(StickerView view) {
		// Moves the view to the end of the list and to the top of canvasHost, where it is drawn over
		// the others and gets touches first. A view already last in the list stays there.
		int n = host.activity.views.indexOf(view);
		if (n != host.activity.views.size() - 1) {
			host.activity.views.add(host.activity.views.remove(n));
		}
		view.bringToFront();
	}

}
