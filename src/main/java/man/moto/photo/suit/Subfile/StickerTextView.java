package man.moto.photo.suit.Subfile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import man.moto.photo.suit.MyTouch.MultiTouchListener;

/**
 * The editor's text on the canvas; it moves and scales by touch.
 */
public class StickerTextView extends TextView {
    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new MultiTouchListener());
    }
}
