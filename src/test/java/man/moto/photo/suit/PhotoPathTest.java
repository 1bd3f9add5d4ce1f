/*
 * Follows the photo path from free crop through frames to the editor. FreeCropActivity opens on a
 * blue PNG, and a traced outline is cut out and handed to ImageActivity through the static
 * SharedImageHolder.bitmap. ImageActivity's frame steps, thumbnails, drag and save are then
 * checked, and the saved picture reaches ManMotoActivity through SharedImageHolder.photoBitmap.
 * Native graphics mode makes the pixels that are drawn and read back real.
 */
package man.moto.photo.suit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import man.moto.photo.suit.Activity.FreeCropActivity;
import man.moto.photo.suit.Activity.ImageActivity;
import man.moto.photo.suit.Activity.ManMotoActivity;
import man.moto.photo.suit.Subfile.FreeCropView;
import man.moto.photo.suit.Subfile.HorizontalListView;
import man.moto.photo.suit.Subfile.SharedImageHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPathTest {

    private FreeCropActivity openCrop() throws Exception {
        // A solid blue 200×200 PNG, so any pixel kept from the picture reads back as Color.BLUE.
        Bitmap picked = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.BLUE);
        File file = new File(Environment.getExternalStorageDirectory(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The activity gets the picture as the string form of a file URI under the uri_img extra.
        Intent intent = new Intent().putExtra("uri_img", Uri.fromFile(file).toString());
        FreeCropActivity activity = Robolectric.buildActivity(FreeCropActivity.class, intent).setup().get();
        // Traces are placed from the view's size, so this waits until layout has given it a width.
        Ui.waitFor(() -> activity.findViewById(R.id.free_crop_view).getWidth() > 0);
        return activity;
    }

    /** Traces a square round the middle of the view, in steps. */
    private static void traceSquare(View view) {
        // r is half the distance from the centre to the nearer edge: for a 480×800 view, cx=240,
        // cy=400 and r=120, so the square runs from (120,280) to (360,520).
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f, r = Math.min(cx, cy) / 2;
        Ui.touch(view, MotionEvent.ACTION_DOWN, cx - r, cy - r);
        Ui.touch(view, MotionEvent.ACTION_MOVE, cx + r, cy - r);
        Ui.touch(view, MotionEvent.ACTION_MOVE, cx + r, cy + r);
        Ui.touch(view, MotionEvent.ACTION_MOVE, cx - r, cy + r);
        Ui.touch(view, MotionEvent.ACTION_UP, cx - r, cy + r);
    }

    @Test
    public void freeCropCutsOutTheTracedPartAndOpensTheFrames() throws Exception {
        FreeCropActivity activity = openCrop();
        FreeCropView view = activity.findViewById(R.id.free_crop_view);
        traceSquare(view);
        activity.findViewById(R.id.free_crop_done).performClick();
        // Polls rather than asserting at once, because the cut may finish after the click returns.
        Ui.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ImageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Bitmap cut = SharedImageHolder.bitmap;
        // The middle of the traced square lies on the blue picture, so the centre of the cut, read
        // from the static SharedImageHolder.bitmap, stays blue.
        assertEquals(Color.BLUE, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
        // Square in, square out; fitted to the screen.
        assertEquals(cut.getWidth(), cut.getHeight(), 2);
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        // The width equals the screen's width in pixels, and by the check above the height is
        // within 2 pixels of it.
        assertEquals(screen, cut.getWidth());
        // Done clears the trace once the cut has been handed on.
        assertFalse(view.hasTrace());
    }

    @Test
    public void traceOfATriangleLeavesItsOutsideTransparent() throws Exception {
        FreeCropActivity activity = openCrop();
        FreeCropView view = activity.findViewById(R.id.free_crop_view);
        // The three points make a right triangle whose long side runs from top-right to
        // bottom-left. The bottom-right corner of the cut therefore lies outside it and the
        // top-left corner inside.
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        Ui.touch(view, MotionEvent.ACTION_DOWN, cx - 50, cy - 50);
        Ui.touch(view, MotionEvent.ACTION_MOVE, cx + 50, cy - 50);
        // The trace is closed from here back to its start.
        Ui.touch(view, MotionEvent.ACTION_UP, cx - 50, cy + 50);
        Bitmap source = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        // cutOut takes any bitmap, here a red one unrelated to the displayed picture; pixels
        // outside the trace come back with alpha 0.
        Bitmap cut = view.cutOut(source);
        assertEquals(0, Color.alpha(cut.getPixel(cut.getWidth() - 3, cut.getHeight() - 3)));
        assertEquals(255, Color.alpha(cut.getPixel(3, 3)));
    }

    @Test
    public void doneWithoutATraceSaysSoAndResetStartsOver() throws Exception {
        FreeCropActivity activity = openCrop();
        activity.findViewById(R.id.free_crop_done).performClick();
        // With no trace, Done only shows this toast and starts no activity.
        assertEquals("Draw round the part to keep first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        FreeCropView view = activity.findViewById(R.id.free_crop_view);
        traceSquare(view);
        activity.findViewById(R.id.free_crop_reset).performClick();
        assertFalse(view.hasTrace());
        // Reset clears the trace but keeps the picture in the view.
        assertTrue(view.getDrawable() != null);

        // A stroke along one row encloses nothing: the same toast, the dialog goes, nothing opens.
        float y = view.getHeight() / 2f;
        Ui.touch(view, MotionEvent.ACTION_DOWN, 10, y);
        Ui.touch(view, MotionEvent.ACTION_MOVE, 60, y);
        Ui.touch(view, MotionEvent.ACTION_UP, 110, y);
        // Clears earlier toasts so the wait below sees only the one from this Done.
        ShadowToast.reset();
        activity.findViewById(R.id.free_crop_done).performClick();
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Whatever dialog this Done showed has been dismissed by the time the toast appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void framesStepMoveTheCutOutAndSaveOpensTheEditor() throws Exception {
        Bitmap cutOut = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        cutOut.eraseColor(Color.GREEN);
        // Set before building, since the test gives ImageActivity its cut-out only through this
        // static.
        SharedImageHolder.bitmap = cutOut;
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class).setup().get();
        // Setup is treated as complete once the ad container holds its one child view.
        Ui.waitFor(() -> ((LinearLayout) activity.findViewById(R.id.adMobAdView)).getChildCount() == 1);
        ImageView frame = activity.findViewById(R.id.image_activity_preview_image);

        // At index 0 Previous only shows a toast; Next then moves to index 1 and changes the
        // frame, which shows as a different pixel at (2,2).
        activity.findViewById(R.id.image_activity_prev_button).performClick();
        assertEquals("Please Select Next photo", ShadowToast.getTextOfLatestToast());
        Bitmap first = Ui.draw(frame);
        activity.findViewById(R.id.image_activity_next_button).performClick();
        assertEquals(1, activity.currentIndex);
        assertNotEquals(first.getPixel(2, 2), Ui.draw(frame).getPixel(2, 2));

        HorizontalListView thumbs = activity.findViewById(R.id.image_activity_thumb_list);
        ViewGroup row = (ViewGroup) thumbs.getChildAt(0);
        // There is one thumbnail per frame, so indices run 0 to 48; tapping the last selects 48,
        // and Next there only shows a toast.
        assertEquals(49, row.getChildCount());
        Ui.waitFor(() -> ((ImageView) row.getChildAt(0).findViewById(2131230867)).getDrawable() != null);
        row.getChildAt(48).performClick();
        assertEquals(48, activity.currentIndex);
        activity.findViewById(R.id.image_activity_next_button).performClick();
        assertEquals("Please Select Previous photo", ShadowToast.getTextOfLatestToast());
        assertEquals(48, activity.currentIndex);

        View touch = activity.findViewById(R.id.image_activity_touch_image);
        Ui.touch(touch, MotionEvent.ACTION_DOWN, 100, 100);
        Ui.touch(touch, MotionEvent.ACTION_MOVE, 130, 110);
        // A drag of (+30, +10) moves the touch view by the same amounts.
        assertEquals(30f, touch.getTranslationX(), 0.01f);
        assertEquals(10f, touch.getTranslationY(), 0.01f);

        activity.findViewById(R.id.image_activity_save_button).performClick();
        Ui.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ManMotoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Bitmap framed = SharedImageHolder.photoBitmap;
        View capture = activity.findViewById(R.id.capture_view);
        // The frame fills capture_view, so nothing is trimmed.
        assertEquals(capture.getWidth(), framed.getWidth());
        // The drag's (30, 10) offset carries into the saved image: the pixel that far from its
        // centre is the green cut-out.
        assertEquals(Color.GREEN, framed.getPixel(framed.getWidth() / 2 + 30, framed.getHeight() / 2 + 10));

        activity.findViewById(R.id.image_activity_close_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
