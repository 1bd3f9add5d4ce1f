/*
 * Forwards a click on MyCreation's back view to its onBackPressed, which reopens MainActivity.
 */
package man.moto.photo.suit.Activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MyCreation activity;

    BackClickListener(MyCreation activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
