package man.moto.photo.suit.Activity;

import android.app.ProgressDialog;

/**
 * Posts an undo step to the UI thread, waits 500 ms, then closes the dialog.
 */
class EraseUndoRunnable implements Runnable {
	final EraseActivity activity;
	final ProgressDialog dialog;

	EraseUndoRunnable(EraseActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void run() {
		try{
			activity.runOnUiThread(new EraseUndoStepRunnable(this));
			Thread.sleep(500);
		}catch(Exception e){
			e.printStackTrace();
		}
		// Reached even if the sleep is interrupted, so the dialog is always dismissed.
		dialog.dismiss();
	}

}
