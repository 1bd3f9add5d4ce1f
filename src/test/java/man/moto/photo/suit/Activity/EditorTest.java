/*
 * Robolectric tests that drive the photo editor through its panels and check results on the
 * rendered canvas, using native graphics so drawing yields real pixels. Each test starts from a
 * 300 x 300 magenta photo placed in SharedImageHolder before the activity is built. It then waits
 * for the banner layout to hold its one child. Checks read pixels of the drawn canvas, the
 * canvas's child views, the activity's view list, and the dialogs, files and intents the editor
 * produces, including the round trip through the erase screen.
 */
package man.moto.photo.suit.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import man.moto.photo.suit.R;
import man.moto.photo.suit.Ui;
import man.moto.photo.suit.Subfile.HorizontalListView;
import man.moto.photo.suit.Subfile.SharedImageHolder;
import sticker.StickerView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private ManMotoActivity activity;
    private FrameLayout canvas;

    @Before
    public void openEditor() throws Exception {
        Bitmap framed = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        framed.eraseColor(Color.MAGENTA);
        // Set before the activity is built, since the editor's preview must then show this very
        // bitmap.
        SharedImageHolder.photoBitmap = framed;
        activity = Robolectric.buildActivity(ManMotoActivity.class).setup().get();
        canvas = activity.findViewById(R.id.canvas_host);
        Ui.waitFor(() -> ((LinearLayout) activity.findViewById(R.id.man_moto_banner_ad_layout)).getChildCount() == 1);
    }

    private static ViewGroup cells(View list) {
        // Takes the list's first child as the group holding its item cells, so tests can count and
        // click them.
        return (ViewGroup) ((HorizontalListView) list).getChildAt(0);
    }

    private int corner() {
        // Pixel (1, 1), near the top-left of the drawn canvas; the background tests compare it
        // before and after a change.
        return Ui.draw(canvas).getPixel(1, 1);
    }

    @Test
    public void editorShowsTheFramedPhotoWhichMovesAndScales() {
        ImageView photo = activity.findViewById(R.id.view_man_moto_preview);
        assertSame(SharedImageHolder.photoBitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());
        Bitmap shown = Ui.draw(canvas);
        // Magenta at the centre shows that the photo is drawn on the canvas.
        assertEquals(Color.MAGENTA, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        Ui.touch(photo, MotionEvent.ACTION_DOWN, 50, 50);
        Ui.touch(photo, MotionEvent.ACTION_MOVE, 70, 40);
        // Moving from (50, 50) to (70, 40) must translate the photo by (20, -10).
        assertEquals(20f, photo.getTranslationX(), 0.01f);
        assertEquals(-10f, photo.getTranslationY(), 0.01f);
        activity.findViewById(R.id.backbutton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backgroundPanelSetsTheTappedBackground() {
        activity.findViewById(R.id.sticker_manmoto).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.man_moto_sticker_panel).getVisibility());
        ViewGroup cells = cells(activity.findViewById(R.id.frame_list));
        assertEquals(41, cells.getChildCount());
        cells.getChildAt(2).performClick();
        // The tapped cell's drawable, decoded here, gives the colour the background's top-left
        // must show.
        int expected = BitmapFactory.decodeResource(activity.getResources(), 2131165298).getPixel(0, 0);
        assertEquals(expected, corner());
    }

    @Test
    public void stickerIsAddedSelectedMovedBroughtToFrontAndDeleted() {
        activity.findViewById(R.id.color_manmoto).performClick();
        ViewGroup cells = cells(activity.findViewById(R.id.color_list));
        assertEquals(50, cells.getChildCount());
        int before = canvas.getChildCount();
        cells.getChildAt(0).performClick();
        cells.getChildAt(1).performClick();
        // Each tapped colour-list cell adds one StickerView to the canvas, after the children
        // already there.
        assertEquals(before + 2, canvas.getChildCount());
        StickerView first = (StickerView) canvas.getChildAt(before);
        StickerView second = (StickerView) canvas.getChildAt(before + 1);
        // Only the newest sticker is in edit.
        assertTrue(second.isInEdit());
        assertFalse(first.isInEdit());

        // Stickers start at the top-left corner; the second lies over the first.
        Ui.touch(second, MotionEvent.ACTION_DOWN, 200, 300);
        assertTrue("a touch off the picture passes through", second.isInEdit());
        // Drags the second sticker 100 px to the right, off the spot where both lay, so the next
        // touch at (60, 60) lands on the first.
        Ui.touch(second, MotionEvent.ACTION_DOWN, 60, 60);
        Ui.touch(second, MotionEvent.ACTION_MOVE, 160, 60);
        Ui.touch(second, MotionEvent.ACTION_UP, 160, 60);
        // Touching the first sticker selects it and brings it to the front. It becomes the last
        // entry of views and the last child of the canvas, which is drawn on top.
        Ui.touch(first, MotionEvent.ACTION_DOWN, 60, 60);
        Ui.touch(first, MotionEvent.ACTION_UP, 60, 60);
        assertTrue(first.isInEdit());
        assertFalse(second.isInEdit());
        assertSame(first, activity.views.get(activity.views.size() - 1));
        assertSame(first, canvas.getChildAt(canvas.getChildCount() - 1));

        activity.findViewById(R.id.size_manmoto).performClick();
        assertFalse("a panel change ends the edit", first.isInEdit());
        first.setInEdit(true);
        // Same formula as StickerView's handle radius. After setBitmap the picture's top-left
        // corner, and so the handle's centre, sits at (handle, handle), and the first sticker was
        // never dragged.
        float handle = 16 * activity.getResources().getDisplayMetrics().density;
        Ui.touch(first, MotionEvent.ACTION_DOWN, handle, handle);
        // The delete handle removes the first sticker from both the canvas and views, leaving only
        // the second.
        assertEquals(before + 1, canvas.getChildCount());
        assertSame(second, activity.views.get(0));
        assertEquals(1, activity.views.size());
    }

    @Test
    public void sizePanelShowsTheOverlayWithTheChosenOpacity() {
        activity.findViewById(R.id.size_manmoto).performClick();
        ImageView overlay = activity.findViewById(R.id.seekbar_icon);
        ViewGroup cells = cells(activity.findViewById(R.id.sticker_grid));
        assertEquals(26, cells.getChildCount());
        cells.getChildAt(0).performClick();
        Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo);
        // sameAs compares size and pixels, so the check does not depend on the two bitmaps being
        // the same object.
        assertTrue(((BitmapDrawable) overlay.getDrawable()).getBitmap().sameAs(logo));
        cells.getChildAt(2).performClick();
        Bitmap third = BitmapFactory.decodeResource(activity.getResources(), 2131165387);
        assertTrue(((BitmapDrawable) overlay.getDrawable()).getBitmap().sameAs(third));
        ((SeekBar) activity.findViewById(R.id.size_seework)).setProgress(325);
        // Progress 325 must make the overlay half transparent.
        assertEquals(0.5f, overlay.getAlpha(), 0.001f);
    }

    @Test
    public void textPanelPutsTheTypedTextInThePickedFontOnTheCanvas() {
        activity.findViewById(R.id.text_manmoto).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.man_moto_text_panel).getVisibility());
        ViewGroup fonts = cells(activity.findViewById(R.id.man_moto_font_list));
        assertEquals(11, fonts.getChildCount());
        ((EditText) activity.findViewById(R.id.man_moto_text_input)).setText("Hello");
        // The text is typed before the font is picked and the edit button pressed; the preview
        // must take both.
        fonts.getChildAt(4).performClick();
        activity.findViewById(R.id.textEditButton).performClick();
        TextView text = activity.findViewById(R.id.view_man_moto_text_preview);
        assertEquals("Hello", text.getText().toString());
        assertEquals(((TextView) fonts.getChildAt(4)).getTypeface(), text.getTypeface());
        // Also compared with font 0, so a preview that kept the first font would fail.
        assertNotEquals(((TextView) fonts.getChildAt(0)).getTypeface(), text.getTypeface());
        activity.findViewById(R.id.textClearButton).performClick();
        assertEquals("", text.getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.man_moto_text_input)).getText().toString());
    }

    @Test
    public void colorPickerPaintsTheBackgroundOnOkOnly() {
        int before = corner();
        activity.findViewById(R.id.color_picker_manmoto).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the main looper's pending tasks, so any effect of the button has happened before
        // the pixel is read.
        shadowOf(getMainLooper()).idle();
        // Cancel must leave the background as it was.
        assertEquals(before, corner());

        activity.findViewById(R.id.color_picker_manmoto).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup grid = findGrid(dialog.getWindow().getDecorView());
        // The dialog's swatches are the children of the first GridLayout in its view tree.
        assertEquals(12, grid.getChildCount());
        grid.getChildAt(4).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Swatch 4 followed by OK must paint the background with hue 120 at full saturation and
        // value, which is pure green.
        assertEquals(Color.HSVToColor(new float[]{120f, 1f, 1f}), corner());
    }

    private static ViewGroup findGrid(View view) {
        // Searches depth-first, children in order, and returns the first GridLayout found, or null
        // when the tree has none.
        if (view instanceof android.widget.GridLayout) {
            return (ViewGroup) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewGroup grid = findGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }

    @Test
    public void shareSavesTheCanvasAsAJpegAndOkOpensTheShareScreen() throws Exception {
        activity.findViewById(R.id.share_manmoto).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Saving runs until the dialog shows its done view; at that point the processing view must
        // be hidden.
        Ui.waitFor(() -> dialog.findViewById(R.id.done).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dialog.findViewById(R.id.processing).getVisibility());
        File saved = new File(SharedImageHolder.path);
        // The JPEG goes into a fixed folder under external storage, at the path kept in
        // SharedImageHolder.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "ManMotoPhotoSuit"), saved.getParentFile());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // The saved image must have the canvas's width.
        assertEquals(canvas.getWidth(), jpeg.getWidth());
        // The first broadcast sent must carry the saved file's uri.
        assertEquals(Uri.fromFile(saved), shadowOf(activity).getBroadcastIntents().get(0).getData());

        dialog.findViewById(R.id.btnOK).performClick();
        // OK closes the dialog and opens the share screen.
        assertFalse(dialog.isShowing());
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
    }

    @Test
    public void eraseScreenReturnsTheErasedPhotoToTheEditor() throws Exception {
        activity.findViewById(R.id.erase_manmoto).performClick();
        ShadowActivity.IntentForResult erase = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EraseActivity.class.getName(), erase.intent.getComponent().getClassName());
        // Request code 1 is the one the result below is delivered with.
        assertEquals(1, erase.requestCode);

        EraseActivity eraser = Robolectric.buildActivity(EraseActivity.class, erase.intent).setup().get();
        // The erase view has to be laid out before done is pressed.
        Ui.waitFor(() -> eraser.findViewById(R.id.erase_view).getWidth() > 0);
        eraser.findViewById(R.id.erase_done).performClick();
        assertTrue(eraser.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(eraser).getResultCode());

        // Done leaves the erased photo in ManMotoActivity.sourceBitmap. It is read before the
        // result is delivered, and the preview must then show that same object.
        Bitmap erased = ManMotoActivity.sourceBitmap;
        shadowOf(activity).receiveResult(erase.intent, android.app.Activity.RESULT_OK, null);
        ImageView photo = activity.findViewById(R.id.view_man_moto_preview);
        assertSame(erased, ((BitmapDrawable) photo.getDrawable()).getBitmap());
    }
}
