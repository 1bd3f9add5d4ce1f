package man.moto.photo.suit.Activity;

/**
 * Posted through runOnUiThread by EraseProgressRunnable, so refresh() runs on the UI thread.
 */
class EraseRefreshRunnable implements Runnable {
	final EraseProgressRunnable runner;

	EraseRefreshRunnable(EraseProgressRunnable runner) {
		this.runner = runner;
	}
	@Override
	public void run() {
		runner.activity.eraseView.refresh();
	}
}
