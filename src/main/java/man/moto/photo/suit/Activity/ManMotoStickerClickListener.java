/*
 * Item-click handler that sets seekBarIcon's image: the first position shows the logo, and any
 * other position shows the matching sticker.
 */
package man.moto.photo.suit.Activity;

import android.view.View;
import android.widget.AdapterView;

import man.moto.photo.suit.R;

class ManMotoStickerClickListener implements android.widget.AdapterView.OnItemClickListener {
	final ManMotoActivity activity;

	ManMotoStickerClickListener(ManMotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int pos, long arg3) {
		
		// At position 0 the logo is shown and stickerItems.get(0) is never read; other positions
		// index stickerItems directly.
		if(pos == 0){
	        	 activity.seekBarIcon.setImageResource(R.drawable.logo);
		}else{
			activity.seekBarIcon.setImageResource(activity.stickerItems.get(pos).getResId());
		}
	}
}
