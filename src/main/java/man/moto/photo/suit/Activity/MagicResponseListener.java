/*
 * Volley success callback that hands each response string to a new thread running
 * MagicJsonParseRunnable, so parsing happens off the main thread.
 */
package man.moto.photo.suit.Activity;

import com.android.volley.Response;

class MagicResponseListener implements Response.Listener<String> {
	final MainActivity activity;

	MagicResponseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		new Thread(new MagicJsonParseRunnable(this, response)).start();
	}
}
