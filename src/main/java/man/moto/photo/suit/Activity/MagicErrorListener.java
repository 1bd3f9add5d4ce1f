package man.moto.photo.suit.Activity;

class MagicErrorListener implements I.r_2.a_2 {
	final MainActivity activity;

	MagicErrorListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Errors are only printed, and no handler message is sent.
	 */
	@Override
	public void a(I.w_2 error) {
		error.printStackTrace();
	}
}
