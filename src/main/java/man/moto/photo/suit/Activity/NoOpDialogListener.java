/*
 * Dialog button callback that takes no action when clicked; it only keeps the activity passed to
 * its constructor.
 */
package man.moto.photo.suit.Activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {

    final ManMotoActivity activity;

    NoOpDialogListener(ManMotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No op.
    }
}
