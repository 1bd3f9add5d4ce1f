package man.moto.photo.suit.Activity;

import android.app.ProgressDialog;

/**
 * Posts a redo step to the UI thread, waits 500 ms, then closes the dialog.
 */
class EraseRedoRunnable implements Runnable {
	final EraseActivity activity;
	final ProgressDialog dialog;

	EraseRedoRunnable(EraseActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void run() {
		try{
			activity.runOnUiThread(new EraseRedoStepRunnable(this));
			Thread.sleep(500);
		}catch(Exception e){
			e.printStackTrace();
		}
		// Reached even if the sleep is interrupted, so the dialog is always dismissed.
		dialog.dismiss();
	}

}
