/*
 * Parses the response JSON on a worker thread, appends one MagicItem for each entry of the "magic"
 * array to MainActivity.items, then reports to MainActivity.handler: 1 on success, 2 for malformed
 * or incomplete JSON, 3 for a null pointer.
 */
package man.moto.photo.suit.Activity;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import man.moto.photo.suit.Subfile.MagicItem;

class MagicJsonParseRunnable implements Runnable {
	final MagicResponseListener owner;
	final String json;

	MagicJsonParseRunnable(MagicResponseListener owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {
        	JSONObject obj = new JSONObject(json);
        	Log.d("JSON","JSON");
        	// A body without a "magic" key still counts as success: it sends 1 and adds no items.
        	if (obj.has("magic")) {
        		  JSONArray jsonMainNode = obj.getJSONArray("magic");
        		  for (int i=0;i<jsonMainNode.length();i++) {
        		 JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);
        		 // getString throws JSONException for a missing key; items added before that entry
        		 // stay in the list and code 2 is sent.
        		 String name = jsonChildNode.getString("name");
        		 String thumb = jsonChildNode.getString("image");
        		 String path = jsonChildNode.getString("path");
        		 MagicItem item = new MagicItem(name, thumb, path);
        		 owner.activity.items.add(item);
        		  }
        		}
            // items is filled before this message, so MainMessageCallback sees the complete list
            // when it handles code 1.
            owner.activity.handler.sendEmptyMessage(1);
        }catch (JSONException e){
            owner.activity.handler.sendEmptyMessage(2);
        	e.printStackTrace();
        }catch (NullPointerException e){
            owner.activity.handler.sendEmptyMessage(3);
        	e.printStackTrace();
        }
	}
}
