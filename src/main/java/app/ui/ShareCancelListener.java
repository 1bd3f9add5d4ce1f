/*
 * Handles the No button of the share dialog by cancelling it, so nothing is shared.
 */
package app.ui;

import android.content.DialogInterface;

class ShareCancelListener implements DialogInterface.OnClickListener {
    final ShareClickListener host;

    ShareCancelListener(ShareClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
