/*
 * Shows a list of resource ids as images in an AdapterView, loading each one through Glide into a
 * reused cell.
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

public class ResourceIdAdapter extends BaseAdapter {
    Context context;
    ArrayList<Integer> items;

    public ResourceIdAdapter(Context context, ArrayList<Integer> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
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
        // A recycled cell keeps its inflated layout, and only the image is rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(2131427393, parent, false);
        }
        // Loading an Integer makes Glide treat it as an Android resource id.
        DrawableRequestBuilder<?> requestBuilder = Glide.with(this.context).load(this.items.get(position));
        // The placeholder shows until the load finishes, so a recycled cell does not keep its old
        // image in the meantime.
        requestBuilder.placeholder(2131165350);
        requestBuilder.into((ImageView) convertView.findViewById(2131230897));
        return convertView;
    }
}
