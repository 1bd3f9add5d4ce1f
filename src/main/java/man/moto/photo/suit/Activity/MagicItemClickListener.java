/*
 * Click handler for the list of MainActivity items: it opens the tapped item's path with an
 * ACTION_VIEW intent, reaching the activity through the MainMessageCallback that created it.
 */
package man.moto.photo.suit.Activity;

import android.content.Intent;
import android.net.Uri;

import app.ui.ImageListAdapter;

class MagicItemClickListener implements ImageListAdapter.OnItemClickListener {
	final MainMessageCallback owner;

	MagicItemClickListener(MainMessageCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(int position) {
		try{
         // If no app can view the URI, or the position is outside items, the exception is caught
         // below and the tap has no effect.
         Intent openUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.activity.items.get(position).getPath()));
         owner.activity.startActivity(openUrl); 
        } catch (Exception e) {
            // failures to open the link are ignored
        }
	}
}
