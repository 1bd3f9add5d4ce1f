package man.moto.photo.suit.Activity;

/**
 * Posted through runOnUiThread by EraseLoadingRunnable, so update() runs on the UI thread.
 */
class EraseUpdateRunnable implements Runnable {
	final EraseLoadingRunnable runner;

	EraseUpdateRunnable(EraseLoadingRunnable runner) {
		this.runner = runner;
	}
	@Override
	public void run() {
		runner.activity.eraseView.update();
	}
}
