/*
 * Stores the tapped position and its Typeface from fontTypefaces. Text already on the canvas is
 * restyled only when TextEditClickListener next applies currentTypeface.
 */
package man.moto.photo.suit.Activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picks the tapped font for the text.
 */
class FontItemClickListener implements AdapterView.OnItemClickListener {
	final ManMotoActivity activity;

	FontItemClickListener(ManMotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedFontIndex = position;
		activity.currentTypeface = activity.fontTypefaces.get(position);
	}
}
