/*
 * Moves the view by one finger's raw screen movement and scales it by the change in distance
 * between the first two fingers. Three fields carry state across events: the last raw point, which
 * is NaN when there is no base, and the last finger spacing. Every event is consumed.
 */
package man.moto.photo.suit.MyTouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger and scales it with two.
 */
public class MultiTouchListener implements View.OnTouchListener {
    /**
     * NaN means there is no base point, so the next one-finger move only records its position and
     * does not shift the view.
     */
    private float lastX = Float.NaN;
    private float lastY;
    private float lastSpacing;

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because moving the view would shift its local
                // event coordinates under the finger.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpacing = spacing(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left behind takes over the drag from where it is.
                lastX = Float.NaN;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float spacing = spacing(event);
                    if (lastSpacing > 0) {
                        // Example: spacing 300 after 200 at scale 1.5 gives 1.5 × 300 / 200 =
                        // 2.25, set on both axes so the aspect stays fixed. The lastSpacing > 0
                        // test avoids dividing by zero.
                        float scale = view.getScaleX() * spacing / lastSpacing;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    lastSpacing = spacing;
                } else {
                    if (!Float.isNaN(lastX)) {
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
        }
        return true;
    }
}
