package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import model.ThumbnailItem;

/**
 * Binds each ThumbnailItem's image id into a recycled cell's ImageView.
 */
public class ThumbnailAdapter extends BaseAdapter {
    ArrayList<ThumbnailItem> items;
    private Context context;

    public ThumbnailAdapter(Context context, ArrayList<ThumbnailItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they shift whenever items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        // Inflates only when no recycled view is given; reused views keep their layout.
        if (convertView == null) {
            convertView = inflater.inflate(2131427390, null);
        }
        // A new request is made on every call, so a recycled cell shows the image for its new
        // position.
        K.d_2 requestBuilder = K.i_2.b(context).a(Integer.valueOf(items.get(position).getImageId()));

        requestBuilder.i();
        requestBuilder.a((ImageView) convertView.findViewById(2131230867));
        return convertView;
    }
}
