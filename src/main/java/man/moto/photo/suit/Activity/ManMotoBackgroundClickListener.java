/*
 * Item-click handler that sets the tapped background item's drawable as the background of
 * backgroundImage.
 */
package man.moto.photo.suit.Activity;

import android.view.View;
import android.widget.AdapterView;

class ManMotoBackgroundClickListener implements android.widget.AdapterView.OnItemClickListener {
	final ManMotoActivity activity;

	ManMotoBackgroundClickListener(ManMotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int pos, long arg3) {		
		// pos indexes backgroundItems directly, so the adapter's order must match that list.
		int back=activity.backgroundItems.get(pos).getResId();
		activity.backgroundImage.setBackground(null);       
		activity.backgroundImage.setBackgroundResource(back);
	}
}
