/*
 * Feeds a list of FrameItem entries to an AdapterView, one image cell per entry. Each image is
 * loaded by resource id through Glide and scaled to fit the cell. Cell views are reused when the
 * view passes one back.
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

import man.moto.photo.suit.Activity.ManMotoActivity;
import model.FrameItem;

public class FrameAdapter extends BaseAdapter {
    Context context;
    ArrayList<FrameItem> items;
    int columnCount = 4;

    /**
     * The list is raw-typed, and its elements must be FrameItem because getView reads each one as
     * that type.
     */
    public FrameAdapter(ManMotoActivity context, ArrayList items) {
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
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        if (convertView == null) {
            convertView = inflater.inflate(2131427392, null);
        }
        // The first cell always shows a fixed drawable instead of its item's image
        DrawableRequestBuilder<?> requestBuilder;
        if (position == 0) {
            // Position 0 still counts in getCount, but its item's image id is not read.
            requestBuilder = Glide.with(this.context).load(Integer.valueOf(2131165363));
        } else {
            requestBuilder = Glide.with(this.context).load(Integer.valueOf(this.items.get(position).getImageId()));
        }
        // fitCenter scales the whole image inside the cell without cropping.
        requestBuilder.fitCenter();
        requestBuilder.into((ImageView) convertView.findViewById(2131230962));
        return convertView;
    }

}
