/*
 * Handles a gallery cell's set-as button for its bound position, showing a confirmation dialog
 * before any chooser opens.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

class SetAsClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    final int position;

    SetAsClickListener(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
        builder.setTitle("Set As");
        // The dialog is not cancelable; Yes goes to SetAsConfirmListener and No goes to
        // SetAsCancelListener.
        builder.setMessage("Do You Want to Set As Wallpaper ?").setCancelable(false).setPositiveButton("Yes", new SetAsConfirmListener(this)).setNegativeButton("No", new SetAsCancelListener(this));
        builder.create().show();
    }
}
