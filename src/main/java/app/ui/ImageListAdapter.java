/*
 * Shows a list of MagicItem entries in a RecyclerView, with each row binding the item's name as
 * text and its image through Glide. Row taps go through ThumbnailClickListener, which passes the
 * bound position to the OnItemClickListener given at construction. The adapter itself does nothing
 * else on click.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import man.moto.photo.suit.Subfile.MagicItem;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {
    Context context;
    OnItemClickListener listener;
    private ArrayList<MagicItem> items;

    public ImageListAdapter(Context context, ArrayList<MagicItem> items, OnItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, int position) {
        imageViewHolder.titleView.setText(this.items.get(position).getName()
        );
        Glide.with(this.context).load(this.items.get(position).getImage())
                .into(imageViewHolder.imageView);
        // A fresh listener per bind carries the position this row was bound for.
        imageViewHolder.itemView.setOnClickListener(new ThumbnailClickListener(this, position));
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent without attaching, because RecyclerView adds the
        // view itself.
        return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131427364, viewGroup, false));
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused across binds.
            this.imageView = (ImageView) itemView.findViewById(2131230876);
            this.titleView = (TextView) itemView.findViewById(2131231074);
        }
    }
}
