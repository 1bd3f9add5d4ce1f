package man.moto.photo.suit.Activity;

class MagicResponseListener implements I.r_2.b_2<String> {
	final MainActivity activity;

	MagicResponseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String response) {
		// Parsing runs on a new thread per response, and results return through activity.handler.
		new Thread(new MagicJsonParseRunnable(this, response)).start();
	}
}
