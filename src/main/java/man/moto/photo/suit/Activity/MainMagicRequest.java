package man.moto.photo.suit.Activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class MainMagicRequest extends J.m_2 {
	final MainActivity activity;

	MainMagicRequest(MainActivity activity, int method, String url, I.r_2.b_2<String> listener, I.r_2.a_2 errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	/**
	 * Builds a new, empty map on every call and only logs.
	 */
	@Override
	protected Map<String, String> q() {
		Map<String, String> params = new HashMap<String, String>();
		Log.d("JSON","getParams");
		return params;
	}
}
