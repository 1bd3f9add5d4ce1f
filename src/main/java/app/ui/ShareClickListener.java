/*
 * Handles a gallery cell's share button for its bound position, asking for confirmation before the
 * share chooser opens.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    final int position;

    ShareClickListener(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
        builder.setTitle("Share");
        // The dialog is not cancelable; Yes goes to ShareConfirmListener and No goes to
        // ShareCancelListener.
        builder.setMessage("Do You Want to Share ?").setCancelable(false).setPositiveButton("Yes", new ShareConfirmListener(this)).setNegativeButton("No", new ShareCancelListener(this));
        builder.create().show();
    }
}
