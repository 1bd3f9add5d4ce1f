/*
 * On confirmation, looks up the path at the bound position and hands it to
 * GalleryAdapter.shareImage, which builds the share intent.
 */
package app.ui;

import android.content.DialogInterface;

class ShareConfirmListener implements DialogInterface.OnClickListener {
    final ShareClickListener host;

    ShareConfirmListener(ShareClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.host.adapter.shareImage(this.host.adapter.paths.get(this.host.position));
    }
}
