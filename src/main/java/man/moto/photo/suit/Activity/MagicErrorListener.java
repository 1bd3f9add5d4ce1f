/*
 * Volley error callback for MainActivity's request that only prints the stack trace, leaving items
 * and the handler untouched.
 */
package man.moto.photo.suit.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MagicErrorListener implements Response.ErrorListener {
	final MainActivity activity;

	MagicErrorListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}
