/*
 * Item-click handler for ImageActivity that records the tapped position and shows the matching
 * frame's drawable in previewImage.
 */
package man.moto.photo.suit.Activity;

import android.view.View;
import android.widget.AdapterView;

class ImageItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final ImageActivity activity;

	ImageItemClickListener(ImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// currentIndex and the preview are set together, so they always refer to the same entry of
		// frames.
		activity.currentIndex = position;
		activity.previewImage.setImageResource(activity.frames.get(position).getResId());
	}
}
