/*
 * Keeps a mutable ARGB_8888 copy of the photo and a matrix that fits it centred in the view;
 * touches map back through the inverse matrix into bitmap pixels. Each touch-down pushes a full
 * copy onto the undo list and empties redo. Finger mode then clears circles along the stroke,
 * while colour mode flood-fills once. undo and redo swap whole bitmaps between the lists and the
 * current one.
 */
package man.moto.photo.suit.Subfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * The erase screen's photo. By finger, a touch makes a circle of `radius` transparent, `offset`
 * above the finger; by colour, a tap makes transparent the connected pixels whose colour lies
 * within `threshold` of the tapped one. undo() steps one erase back, redo() forward again.
 */
public class EraseView extends View {
    private final Matrix matrix = new Matrix();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each entry is a full bitmap copy, one per touch-down; setBitmap empties both lists.
     */
    private final ArrayList<Bitmap> undo = new ArrayList<Bitmap>();
    private final ArrayList<Bitmap> redo = new ArrayList<Bitmap>();
    private Bitmap bitmap;
    private int radius = 30;
    private int offset;
    private int threshold = 30;
    private boolean colorMode;
    /**
     * A cursorX of -1 hides the cursor ring, and onDraw tests only cursorX.
     */
    private float cursorX = -1, cursorY = -1;

    public EraseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3);
        cursorPaint.setColor(Color.RED);
    }

    public void setBitmap(Bitmap source) {
        // The copy is mutable, which the Canvas wrapping it in onTouchEvent needs, and the
        // caller's bitmap is left untouched.
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        undo.clear();
        redo.clear();
        // Example: a 1000×2000 photo in a 500×800 view gives scale min(0.5, 0.4) = 0.4. It shows
        // at 400×800, shifted (500 − 400) / 2 = 50 px right.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setColorMode(boolean colorMode) {
        this.colorMode = colorMode;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void undo() {
        step(undo, redo);
    }

    public void redo() {
        step(redo, undo);
    }

    /**
     * The current bitmap goes onto the other list before the popped one replaces it, so undo
     * followed by redo returns the same object. With no bitmap or an empty list, nothing happens.
     */
    private void step(ArrayList<Bitmap> from, ArrayList<Bitmap> to) {
        if (bitmap != null && !from.isEmpty()) {
            to.add(bitmap);
            bitmap = from.remove(from.size() - 1);
            invalidate();
        }
    }

    /**
     * The copy holds the state before this touch's erase, so it must be taken on ACTION_DOWN
     * before any drawing.
     */
    private void saveStep() {
        undo.add(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        redo.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        int action = event.getActionMasked();
        // The offset lifts the finger-mode erase point above the fingertip; colour mode uses the
        // exact tap point.
        float[] point = {event.getX(), event.getY() - (colorMode ? 0 : offset)};
        Matrix inverse = new Matrix();
        // Example with scale 0.4 and a 50 px shift: a touch at (250, 400) maps to ((250 − 50) /
        // 0.4, 400 / 0.4) = (500, 1000).
        matrix.invert(inverse);
        inverse.mapPoints(point);
        if (action == MotionEvent.ACTION_DOWN) {
            saveStep();
            if (colorMode) {
                eraseColor((int) point[0], (int) point[1]);
            }
        }
        if (!colorMode && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
            // mapRadius(1) is the display scale, so the cleared circle looks radius pixels wide on
            // screen. For example, 30 at scale 0.4 clears 75 bitmap pixels.
            new Canvas(bitmap).drawCircle(point[0], point[1], radius / matrix.mapRadius(1), clearPaint);
            cursorX = event.getX();
            cursorY = event.getY() - offset;
        } else {
            // Every other event, including UP and all colour-mode events, hides the cursor.
            cursorX = -1;
        }
        invalidate();
        return true;
    }

    private void eraseColor(int x, int y) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int target = pixels[y * width + x];
        // A transparent seed is ignored, although its undo copy has already been saved.
        if (Color.alpha(target) == 0) {
            return;
        }
        ArrayDeque<Integer> queue = new ArrayDeque<Integer>();
        queue.add(y * width + x);
        // Pixels are cleared as they are queued, so none is queued twice and cleared ones fail the
        // alpha test. Only the four side neighbours are checked, and -1 marks one off the edge.
        pixels[y * width + x] = 0;
        while (!queue.isEmpty()) {
            int index = queue.poll();
            int px = index % width;
            int py = index / width;
            int[] next = {px > 0 ? index - 1 : -1, px < width - 1 ? index + 1 : -1, py > 0 ? index - width : -1, py < height - 1 ? index + width : -1};
            for (int n : next) {
                if (n >= 0 && Color.alpha(pixels[n]) != 0 && isNear(pixels[n], target)) {
                    pixels[n] = 0;
                    queue.add(n);
                }
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private boolean isNear(int color, int target) {
        // Each channel is compared with the seed colour, not with the neighbour, so the fill
        // cannot drift along a gradient; alpha is ignored. With threshold 30, seed (200,100,50)
        // matches (225,80,60) but not (235,100,50).
        return Math.abs(Color.red(color) - Color.red(target)) <= threshold
                && Math.abs(Color.green(color) - Color.green(target)) <= threshold
                && Math.abs(Color.blue(color) - Color.blue(target)) <= threshold;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (cursorX >= 0) {
            canvas.drawCircle(cursorX, cursorY, radius, cursorPaint);
        }
    }
}
