/*
 * Hands the static ManMotoActivity.sourceBitmap to EraseActivity.loadBitmap, reading the field
 * when run rather than when the runnable is built.
 */
package man.moto.photo.suit.Activity;

class EraseLoadRunnable implements Runnable {
	final EraseActivity activity;

	EraseLoadRunnable(EraseActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.loadBitmap(ManMotoActivity.sourceBitmap);
	}
}
