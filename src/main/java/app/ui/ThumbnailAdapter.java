/*
 * Supplies image cells for a list of FrameItem entries to an AdapterView, loading each image by
 * resource id through Glide and scaling it to fit. Unlike FrameAdapter, every position including
 * the first shows its own item.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import model.FrameItem;

/**
 * Binds each FrameItem's image id into a recycled cell's ImageView.
 */
public class ThumbnailAdapter extends BaseAdapter {
    ArrayList<FrameItem> items;
    private Context context;

    public ThumbnailAdapter(Context context, ArrayList<FrameItem> items) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        if (convertView == null) {
            // With no parent given, the layout's root layout attributes are not applied, and the
            // AdapterView supplies default parameters.
            convertView = inflater.inflate(2131427390, null);
        }
        DrawableRequestBuilder<?> requestBuilder = Glide.with(context).load(Integer.valueOf(items.get(position).getImageId()));

        // fitCenter keeps the whole image visible inside the cell.
        requestBuilder.fitCenter();
        requestBuilder.into((ImageView) convertView.findViewById(2131230867));
        return convertView;
    }
}
