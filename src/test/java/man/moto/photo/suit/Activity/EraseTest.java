/*
 * Robolectric tests, with native graphics, of the erase screen. A finger erases a circle offset
 * from the touch, with undo and redo, and a colour erase removes the connected region of close
 * pixels. Each test loads a two-coloured 100 x 100 photo into ManMotoActivity.sourceBitmap and
 * opens the screen. It then waits for the view's bitmap and the ad layout, and works out the
 * view's display scale.
 */
package man.moto.photo.suit.Activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import man.moto.photo.suit.R;
import man.moto.photo.suit.Subfile.EraseView;
import man.moto.photo.suit.Ui;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseTest {
    private EraseActivity activity;
    private EraseView view;
    private float scale;

    /** The editor's photo: red on the left half, blue on the right, 100 x 100. */
    @Before
    public void openEraser() throws Exception {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        for (int y = 0; y < 100; y++) {
            for (int x = 50; x < 100; x++) {
                // Blue varies with x mod 3: x = 50 gives 248, 51 gives 250 and 52 gives 249, so
                // the right half is not one exact colour.
                photo.setPixel(x, y, Color.rgb(0, 0, 250 - x % 3));
            }
        }
        ManMotoActivity.sourceBitmap = photo;
        activity = Robolectric.buildActivity(EraseActivity.class).setup().get();
        view = activity.eraseView;
        Ui.waitFor(() -> view.getBitmap() != null && ((LinearLayout) activity.findViewById(R.id.adMobAdView)).getChildCount() == 1);
        // The test expects the bitmap to be fitted by the smaller side and centred, so a 400 x 600
        // view gives scale 4.
        scale = Math.min(view.getWidth(), view.getHeight()) / 100f;
    }

    /** Touches the view where bitmap pixel (x, y) is shown, plus dy view pixels. */
    private void tap(int x, int y, float dy) {
        // Example with scale 4 in a 400 x 600 view: pixel (20, 50) with dy 40 is touched at (200 -
        // 120, 300 + 40) = (80, 340).
        float vx = view.getWidth() / 2f + (x - 50) * scale;
        float vy = view.getHeight() / 2f + (y - 50) * scale + dy;
        Ui.touch(view, MotionEvent.ACTION_DOWN, vx, vy);
        Ui.touch(view, MotionEvent.ACTION_UP, vx, vy);
    }

    private int alpha(int x, int y) {
        return Color.alpha(view.getBitmap().getPixel(x, y));
    }

    @Test
    public void fingerErasesACircleOffsetAboveItAndStepsGoBackAndForward() throws Exception {
        ((SeekBar) activity.findViewById(R.id.erase_offset_seekbar)).setProgress(340);
        ((SeekBar) activity.findViewById(R.id.erase_radius_seekbar)).setProgress(0);
        tap(20, 50, 40);
        // The touch lands 40 view pixels below (20, 50), yet (20, 50) is cleared: the erase falls
        // that far above the finger. The finger's own pixel, 40 / scale rows down, stays opaque.
        assertEquals(0, alpha(20, 50));
        assertEquals(255, alpha(20, 50 + (int) (40 / scale)));
        // With radius progress 0 the circle must stay under 12 view pixels, so the row that far
        // above is kept.
        assertEquals(255, alpha(20, 50 - (int) Math.ceil(12 / scale)));

        activity.findViewById(R.id.erase_undo).performClick();
        // Undo and redo are awaited rather than read at once.
        Ui.waitFor(() -> alpha(20, 50) == 255);
        activity.findViewById(R.id.erase_redo).performClick();
        Ui.waitFor(() -> alpha(20, 50) == 0);

        activity.findViewById(R.id.erase_done).performClick();
        // Done writes the erased bitmap back to ManMotoActivity.sourceBitmap.
        assertEquals(0, Color.alpha(ManMotoActivity.sourceBitmap.getPixel(20, 50)));
    }

    @Test
    public void colorErasesTheConnectedPixelsWithinTheThreshold() {
        activity.findViewById(R.id.erase_color).performClick();
        ((SeekBar) activity.findViewById(R.id.erase_threshold_seekbar)).setProgress(0);
        tap(80, 50, 0);
        // The tap at (80, 50) on blue must clear the far corners of the right half, so the slight
        // blue variation falls within threshold 0. The red pixels beside it must stay.
        assertEquals(0, alpha(99, 0));
        assertEquals(0, alpha(50, 99));
        assertEquals(255, alpha(49, 50));
        assertEquals(255, alpha(0, 0));

        // Blue is far from red, whatever the threshold; a closer colour would go.
        ((SeekBar) activity.findViewById(R.id.erase_threshold_seekbar)).setProgress(120);
        tap(10, 10, 0);
        assertEquals(0, alpha(0, 0));
    }
}
