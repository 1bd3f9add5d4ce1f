package man.moto.photo.suit.Activity;

import android.app.ProgressDialog;

/**
 * Posts an update to the UI thread, waits 500 ms, then closes the dialog.
 */
class EraseLoadingRunnable implements Runnable {
	final EraseActivity activity;
	final ProgressDialog dialog;

	EraseLoadingRunnable(EraseActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void run() {
		try{
			activity.runOnUiThread(new EraseUpdateRunnable(this));
			Thread.sleep(500);
		}catch(Exception e){
			e.printStackTrace();
		}
		// Reached even if the sleep is interrupted, so the dialog is always dismissed.
		dialog.dismiss();
	}

}
