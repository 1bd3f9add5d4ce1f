/*
 * Backs an image grid in which each cell shows a file path's image through Glide, cropped to fill,
 * plus delete, share and set-as buttons. Those buttons open confirmation dialogs through listener
 * objects that read the adapter's activity and path list directly. The delete path removes entries
 * from that same list, so the list is state shared with those listeners. Cells are recycled with a
 * holder that caches their views.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import java.io.File;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {
    /**
     * Because the field is static, each new adapter overwrites it for all instances.
     */
    public static LayoutInflater inflater;
    /**
     * The constructor replaces this with its argument, so removals here also change the caller's
     * list.
     */
    ArrayList<String> paths = new ArrayList<>();
    Activity activity;
    SparseBooleanArray checkedStates;

    public GalleryAdapter(Activity activity, ArrayList<String> data) {
        this.activity = activity;
        this.paths = data;
        inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        this.checkedStates = new SparseBooleanArray(this.paths.size());
    }

    public void shareImage(String path) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        // FileProvider turns the file into a content URI under the package name plus .provider
        // authority, and the read grant lets the chosen app open it.
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".provider", new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.activity.startActivity(Intent.createChooser(intent, this.activity.getString(2131623979)));
    }

    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the path.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        GalleryHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(2131427394, parent, false);
            holder = new GalleryHolder();
            holder.thumbnail = (ImageView) view.findViewById(2131230875);
            holder.deleteButton = (ImageView) view.findViewById(2131230874);
            holder.shareButton = (ImageView) view.findViewById(2131230878);
            holder.setAsButton = (ImageView) view.findViewById(2131230877);
            view.setTag(holder);
        } else {
            holder = (GalleryHolder) view.getTag();
        }

        // Listeners are rebuilt on each bind so a recycled cell acts on its current position, not
        // the one it was first made for.
        holder.shareButton.setOnClickListener(new ShareClickListener(this, position));
        holder.setAsButton.setOnClickListener(new SetAsClickListener(this, position));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));

        DrawableRequestBuilder<?> requestBuilder = Glide.with(this.activity).load(this.paths.get(position));
        requestBuilder.centerCrop();
        requestBuilder.into(holder.thumbnail);
        System.gc();
        return view;
    }

    static class GalleryHolder {
        ImageView deleteButton;
        ImageView thumbnail;
        ImageView setAsButton;
        ImageView shareButton;

        GalleryHolder() {
        }
    }
}
