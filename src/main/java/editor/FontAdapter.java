/*
 * Turns a list of Typefaces into list rows, each a TextView showing the same word in one Typeface.
 * getCount and getItem read the list, and the item id is simply the position.
 */
package editor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the given word once in each font.
 */
public class FontAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Typeface> typefaces;
    private final String word;

    public FontAdapter(Context context, ArrayList<Typeface> typefaces, String word) {
        this.context = context;
        this.typefaces = typefaces;
        this.word = word;
    }

    @Override
    public int getCount() {
        return typefaces.size();
    }

    @Override
    public Object getItem(int position) {
        return typefaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView still carries the font and text of its previous row, so every
        // property is set again below for this position.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(word);
        view.setTextSize(20);
        view.setPadding(24, 12, 24, 12);
        view.setTypeface(typefaces.get(position));
        return view;
    }
}
