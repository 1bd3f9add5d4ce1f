package man.moto.photo.suit.Activity;

/**
 * Posted through runOnUiThread by EraseUndoRunnable, so undo() runs on the UI thread.
 */
class EraseUndoStepRunnable implements Runnable {
	final EraseUndoRunnable runner;

	EraseUndoStepRunnable(EraseUndoRunnable runner) {
		this.runner = runner;
	}
	@Override
	public void run() {
		runner.activity.eraseView.undo();
	}
}
