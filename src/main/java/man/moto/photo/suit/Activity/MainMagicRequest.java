/*
 * Volley string request for MainActivity that logs each call to getParams and sends no form
 * parameters.
 */
package man.moto.photo.suit.Activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class MainMagicRequest extends StringRequest {
	final MainActivity activity;

	MainMagicRequest(MainActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		// A new empty map is returned on every call, so any POST body carries no parameters.
		Map<String, String> params = new HashMap<String, String>();
		Log.d("JSON","getParams");
		return params;
	}
}
