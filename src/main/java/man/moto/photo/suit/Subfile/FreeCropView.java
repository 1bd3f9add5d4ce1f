/*
 * Records each trace twice. viewPath is in view coordinates and is drawn as the yellow outline.
 * imagePath is mapped through the inverse image matrix into the drawable's coordinates and is used
 * for cutting. A touch-down starts a new trace, each move and the lift add a point, and the lift
 * closes both paths. cutOut fills the closed imagePath as a mask and keeps only the source pixels
 * inside it.
 */
package man.moto.photo.suit.Subfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows the picked image and records the shape that the finger traces round it; the trace is
 * closed from its last point to its first.
 */
public class FreeCropView extends ImageView {
    private final Path viewPath = new Path();
    private final Path imagePath = new Path();
    private final Paint tracePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int points;

    public FreeCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tracePaint.setStyle(Paint.Style.STROKE);
        tracePaint.setStrokeWidth(5);
        tracePaint.setColor(Color.YELLOW);
    }

    public boolean hasTrace() {
        return points >= 3;
    }

    public void clearTrace() {
        viewPath.reset();
        imagePath.reset();
        points = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        // The image matrix applies inside the padding, so the padding is removed before inverting.
        // viewPath keeps the raw event point.
        float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch-down discards any earlier trace.
                clearTrace();
                viewPath.moveTo(event.getX(), event.getY());
                imagePath.moveTo(point[0], point[1]);
                points = 1;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                viewPath.lineTo(event.getX(), event.getY());
                imagePath.lineTo(point[0], point[1]);
                // Example: a down, one move and an up give 3 points, the fewest hasTrace accepts.
                points++;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    viewPath.close();
                    imagePath.close();
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(viewPath, tracePaint);
    }

    /**
     * The part of source inside the trace, transparent outside it, cut to the trace's bounds;
     * null when the trace lies outside the image or encloses no area inside it.
     */
    public Bitmap cutOut(Bitmap source) {
        Path path = new Path(imagePath);
        // Closing a copy covers a trace whose UP never arrived, and imagePath itself is left as it
        // is.
        path.close();
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Rect area = new Rect();
        // Bounds are rounded outward and clipped to the source. Example: (−10.4, 20.2, 300.6, 400)
        // on a 256×512 source becomes (−11, 20, 301, 400), then (0, 20, 256, 400), giving a
        // 256×380 result.
        bounds.roundOut(area);
        if (!area.intersect(0, 0, source.getWidth(), source.getHeight()) || area.isEmpty()) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.translate(-area.left, -area.top);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The path is filled opaque first. SRC_IN then keeps the source only where that fill lies,
        // and the translate puts source pixel (area.left, area.top) at the result's corner.
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return result;
    }
}
