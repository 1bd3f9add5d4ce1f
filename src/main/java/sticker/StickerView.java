/*
 * Draws a bitmap through one Matrix that holds all of its placement, and turns touches into
 * changes of that matrix: a one-finger drag translates it, and a two-finger move scales and
 * rotates it about the fingers' midpoint. The same matrix maps the bitmap's corners for the edit
 * frame and the delete handle, and its inverse maps touches back onto the bitmap for hit tests. A
 * touch-down on the handle reports a delete, and a touch-down on the picture reports
 * bring-to-front and then select to the listener. Touches elsewhere are declined, so views beneath
 * can take them.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture on the editor's canvas: it moves with one finger, scales and rotates with two, and
 * while in edit draws a frame with a delete handle at its top-left corner.
 */
public class StickerView extends View {
    /**
     * Maps bitmap coordinates to view coordinates. Each setBitmap resets it to a plain
     * translation, then postScale, postRotate and postTranslate build on it as touches arrive, so
     * transforms pile up in gesture order.
     */
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius of the delete handle in pixels, 16 dp: with density 2 it is 32.
     */
    private final float handleRadius;
    private Bitmap bitmap;
    private boolean inEdit;
    private StickerViewListener listener;
    /**
     * Finger position, and two-finger spacing and angle, from the previous event; each move
     * applies only the change since then.
     */
    private float lastX, lastY, lastSpacing, lastAngle;
    /**
     * False after a second finger lifts, so the next one-finger move re-reads the position instead
     * of jumping by the distance between the two fingers.
     */
    private boolean dragging;

    public StickerView(Context context) {
        super(context);
        handleRadius = 16 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(3);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Places the picture offset by the handle radius so the circle drawn on its top-left
        // corner fits inside the view. With radius 32 the corner sits at (32, 32) and the circle
        // spans 0 to 64.
        matrix.setTranslate(handleRadius, handleRadius);
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public boolean isInEdit() {
        return inEdit;
    }

    public void setOperationListener(StickerViewListener listener) {
        this.listener = listener;
    }

    /**
     * The corners of the picture as placed on the canvas: left-top, right-top, right-bottom,
     * left-bottom.
     */
    private float[] corners() {
        // mapPoints rewrites the array in place, so the same array comes back holding canvas
        // positions.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    private boolean isOnPicture(float x, float y) {
        // Maps the touch back into bitmap space through the inverse, so the test holds for any
        // rotation or scale, not only for an axis-aligned box.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()).contains(point[0], point[1]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until a bitmap is set nothing is drawn and touches are declined, since the corners and
        // the hit test need its size.
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            // Steps i = 0, 2, 4, 6 over the corner pairs; the modulo joins the last corner (c[6],
            // c[7]) back to the first, which closes the frame.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(c[0], c[1], handleRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // The handle is checked before the picture test, and only while in edit, because
                // part of the handle circle lies outside the picture.
                if (inEdit && Math.hypot(event.getX() - c[0], event.getY() - c[1]) <= handleRadius) {
                    if (listener != null) {
                        listener.onDelete();
                    }
                    return true;
                }
                // Declining the down means this view gets no further events of the gesture, so a
                // sticker underneath can take the touch.
                if (!isOnPicture(event.getX(), event.getY())) {
                    return false;
                }
                if (listener != null) {
                    // Bring-to-front is reported before select.
                    listener.onBringToFront(this);
                    listener.onSelect(this);
                }
                dragging = true;
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Takes the starting spacing and angle when the second finger lands, so the first
                // move scales and rotates by the change from that moment.
                lastSpacing = spacing(event);
                lastAngle = angle(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float spacing = spacing(event);
                    float angle = angle(event);
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    // A zero starting spacing, with both fingers on one point, would divide by
                    // zero. Scaling is then skipped, while rotation and the new spacing still
                    // apply.
                    if (lastSpacing > 0) {
                        matrix.postScale(spacing / lastSpacing, spacing / lastSpacing, midX, midY);
                    }
                    // Example: fingers 100 px apart at 0 degrees that move to 150 px apart at 30
                    // degrees scale the picture by 1.5 and turn it 30 degrees about their
                    // midpoint.
                    matrix.postRotate(angle - lastAngle, midX, midY);
                    lastSpacing = spacing;
                    lastAngle = angle;
                } else if (dragging) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                } else {
                    // On the first single-finger move after a pointer lifts, nothing is
                    // translated; only the position stored below becomes the new start.
                    dragging = true;
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        // atan2 of the y and x differences gives the direction from the second finger to the
        // first, in degrees from -180 to 180.
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    public interface StickerViewListener {
        void onDelete();

        void onSelect(StickerView view);

        void onBringToFront(StickerView view);
    }
}
