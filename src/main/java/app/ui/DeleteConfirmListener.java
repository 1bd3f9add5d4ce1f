/*
 * Carries out a confirmed delete: the file is removed from disk, its path is dropped from the
 * adapter's list and the grid is refreshed.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener host;

    DeleteConfirmListener(DeleteClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = new File(this.host.adapter.paths.get(this.host.position));
        if (file.exists()) {
            file.delete();
        }
        // Removing by index shifts later paths down, so the grid is refreshed to rebind positions.
        this.host.adapter.paths.remove(this.host.position);
        this.host.adapter.notifyDataSetChanged();
        // Emptying the list shows a notice toast.
        if (this.host.adapter.paths.size() == 0) {
            Toast.makeText(this.host.adapter.activity, "No Image Found..", Toast.LENGTH_LONG).show();
        }
    }
}
