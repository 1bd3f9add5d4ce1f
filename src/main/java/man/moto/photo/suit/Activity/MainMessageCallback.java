/*
 * Handler callback that, on message 1 with a non-empty items list, hides emptyLayout and binds
 * photoList to a new ImageListAdapter whose clicks go to MagicItemClickListener.
 */
package man.moto.photo.suit.Activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.ui.ImageListAdapter;

class MainMessageCallback implements Handler.Callback {
	final MainActivity activity;

	MainMessageCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Codes 2 and 3, and code 1 with no items, leave the screen unchanged.
		if (msg.what==1){
	            if (activity.items.size()>0){
				activity.emptyLayout.setVisibility(View.GONE);
	              activity.photoList.setAdapter(new ImageListAdapter(activity,activity. items, new MagicItemClickListener(this)));
	            }
	        }
		// Returning false lets the Handler's own handleMessage run after this one.
		return false;
	}
}
