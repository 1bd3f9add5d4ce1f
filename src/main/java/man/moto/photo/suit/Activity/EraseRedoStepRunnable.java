package man.moto.photo.suit.Activity;

/**
 * Posted through runOnUiThread by EraseRedoRunnable, so redo() runs on the UI thread.
 */
class EraseRedoStepRunnable implements Runnable {
	final EraseRedoRunnable runner;

	EraseRedoStepRunnable(EraseRedoRunnable runner) {
		this.runner = runner;
	}
	@Override
	public void run() {
		runner.activity.eraseView.redo();
	}
}
