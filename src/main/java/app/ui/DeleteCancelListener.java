/*
 * Handles the No button of the delete confirmation by cancelling the dialog, so nothing is
 * deleted.
 */
package app.ui;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteClickListener host;

    DeleteCancelListener(DeleteClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
