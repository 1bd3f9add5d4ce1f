/*
 * Tests the MyCreation gallery against a folder of four files written fresh before each test, then
 * drives its list rows. A row click opens a full-screen dialog, and each row button raises a
 * Yes/No AlertDialog whose answer the helper clicks before idling the looper.
 * MyCreation.savedPaths is read as the list's data, with row i matching savedPaths.get(i); that is
 * how the tests know which file a row stands for.
 */
package man.moto.photo.suit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import man.moto.photo.suit.Activity.MainActivity;
import man.moto.photo.suit.Activity.MyCreation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    private File dir;
    private MyCreation activity;
    private ListView list;

    /**
     * Writes size zero bytes under dir, so the files differ only by name, extension and length,
     * not by picture content.
     */
    private File write(String name, int size) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Before
    public void open() throws Exception {
        // Ui.storage empties the shared external-storage folder, so each test sees only the four
        // files below.
        dir = new File(Ui.storage(), "ManMotoPhotoSuit");
        dir.mkdirs();
        write("a.jpg", 2000);
        write("b.png", 2000);
        write("small.jpeg", 1000);
        write("notes.txt", 2000);
        // Built after the files exist, since the row count is asserted straight after setup.
        activity = Robolectric.buildActivity(MyCreation.class).setup().get();
        list = activity.findViewById(R.id.galleryiv);
        // Makes the ListView create its row views, so getChildAt returns rows that can be clicked.
        shadowOf(list).populateItems();
    }

    /** Clicks a button of a row, then Yes or No in the question that follows. */
    private void answer(int row, int button, int which) {
        list.getChildAt(row).findViewById(button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        // Runs what the answer posted before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listsTheSavedImagesAndShowsOneFullScreen() {
        // Two of the four files become rows, with a.jpg among them.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(MyCreation.savedPaths.contains(new File(dir, "a.jpg").getPath()));
        shadowOf(list).performItemClick(1);
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        assertNotNull(full.findViewById(R.id.fullImage));

        activity.findViewById(R.id.prevButton).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // assertEquals compares the whole flag set, so any flag besides CLEAR_TOP fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndItsRow() {
        String first = MyCreation.savedPaths.get(0);
        // No leaves the file and the row in place; Yes then removes both, dropping the count from
        // 2 to 1.
        answer(0, 2131230874, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(first).exists());
        assertEquals(2, list.getAdapter().getCount());

        answer(0, 2131230874, DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(first).exists());
        assertEquals(1, list.getAdapter().getCount());
        // Rows are rebuilt after the adapter shrank, so row 0 is now the remaining file.
        shadowOf(list).populateItems();
        answer(0, 2131230874, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndSetAsAskThenOfferTheFile() {
        ShadowActivity shadow = shadowOf(activity);
        // Expected content URI: the provider authority, the external_files root, then the folder
        // and the file's name.
        String uri = "content://man.moto.photo.suit.provider/external_files/ManMotoPhotoSuit/" + new File(MyCreation.savedPaths.get(1)).getName();
        answer(1, 2131230878, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadow.getNextStartedActivity());
        answer(1, 2131230878, DialogInterface.BUTTON_POSITIVE);
        // The started intent wraps the SEND intent in EXTRA_INTENT.
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        answer(1, 2131230877, DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult setAs = shadow.getNextStartedActivityForResult();
        // This button's Yes starts an activity for result with request code 7575, wrapping
        // ATTACH_DATA with the same URI as its data.
        assertEquals(7575, setAs.requestCode);
        Intent attach = setAs.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(uri, attach.getDataString());
        assertTrue(((ImageView) list.getChildAt(1).findViewById(2131230875)) != null);
    }
}
