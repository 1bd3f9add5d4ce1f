/*
 * Handles a click by asking the given ShareActivity to show its preview dialog; the clicked view
 * itself is ignored.
 */
package man.moto.photo.suit.Activity;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.showPreviewDialog();
    }
}
