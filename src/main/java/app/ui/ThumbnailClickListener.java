/*
 * Forwards a row tap to the ImageListAdapter's item listener, passing the position captured when
 * the row was bound.
 */
package app.ui;

import android.view.View;

class ThumbnailClickListener implements View.OnClickListener {
    final int position;
    final ImageListAdapter adapter;

    ThumbnailClickListener(ImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
