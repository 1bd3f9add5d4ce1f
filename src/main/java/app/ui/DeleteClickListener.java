/*
 * Handles a gallery cell's delete button for the position captured at bind time, asking for
 * confirmation before anything is removed.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    final int position;

    DeleteClickListener(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
        builder.setTitle("Delete");
        // The dialog is not cancelable, so the user must pick Yes (DeleteConfirmListener) or No
        // (DeleteCancelListener).
        builder.setMessage("Do You Want to Delete ?").setCancelable(false).setPositiveButton("Yes", new DeleteConfirmListener(this)).setNegativeButton("No", new DeleteCancelListener(this));
        builder.create().show();
    }
}
