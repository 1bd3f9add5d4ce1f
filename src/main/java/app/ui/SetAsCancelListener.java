/*
 * Handles the No button of the set-as dialog by cancelling it, so no intent is sent.
 */
package app.ui;

import android.content.DialogInterface;

class SetAsCancelListener implements DialogInterface.OnClickListener {
    final SetAsClickListener host;

    SetAsCancelListener(SetAsClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
