package app.ui;

import android.content.DialogInterface;

class ShareConfirmListener implements DialogInterface.OnClickListener {
    final ShareClickListener host;

    ShareConfirmListener(ShareClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShareClickListener shareClickListener = this.host;
        // Shares the path at the position captured when the button was bound.
        shareClickListener.adapter.shareImage(shareClickListener.adapter.paths.get(shareClickListener.position));
    }
}
