/*
 * Checks ShareActivity on one saved JPEG. Before each test a 40×30 picture is written into the
 * app's folder on emptied external storage, its path is put in SharedImageHolder.path, and the
 * activity is built once the native ad template is visible. The tests cover the preview, share
 * buttons whose result depends on which packages are installed, the general share chooser, and the
 * store link behind the ad area.
 */
package man.moto.photo.suit;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import man.moto.photo.suit.Activity.ShareActivity;
import man.moto.photo.suit.Subfile.SharedImageHolder;
import nativetemplates.TemplateView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
    private ShareActivity activity;
    private File saved;

    @Before
    public void openShare() throws Exception {
        File dir = new File(Ui.storage(), "ManMotoPhotoSuit");
        dir.mkdirs();
        // The file's name appears at the end of every expected content URI below.
        saved = new File(dir, "20261216_120000.jpeg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            // A blank 40×30 bitmap saved as JPEG; the width of 40 is checked against the shown
            // drawable.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SharedImageHolder.path = saved.getPath();
        activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        // Polls the looper until the ad template is visible, so each test starts with the ad
        // shown.
        Ui.waitFor(() -> activity.findViewById(R.id.my_template).getVisibility() == View.VISIBLE);
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registers the package with the shadow PackageManager so that it counts as installed.
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void shareScreenShowsTheSavedImageAndItsFullScreenPreview() {
        assertEquals("Ad", ((TemplateView) activity.findViewById(R.id.my_template)).getText().toString());
        Drawable shown = ((ImageView) activity.findViewById(R.id.share_canvas)).getDrawable();
        assertEquals(40, shown.getIntrinsicWidth());
        // Tapping the picture opens a dialog preview with its own ImageView.
        activity.findViewById(R.id.share_canvas).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertNotNull(((ImageView) preview.findViewById(R.id.imageview_image)).getDrawable());
        activity.findViewById(R.id.share_back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appButtonsShareToTheirAppOrSayWhyNot() {
        // No package is installed yet, so the button shows a toast and starts nothing.
        activity.findViewById(R.id.share_whatsapp_btn).performClick();
        assertEquals("App not Installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        install("com.instagram.android");
        activity.findViewById(R.id.share_instagram_btn).performClick();
        // Once the package is installed, the button starts a chooser around a SEND intent bound to
        // that package and carrying the saved file's content URI.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.instagram.android", send.getPackage());
        assertEquals("content://man.moto.photo.suit.provider/external_files/ManMotoPhotoSuit/20261216_120000.jpeg",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // The package is installed first, so the toast shown is the one for the missing file.
        install("com.facebook.katana");
        saved.delete();
        activity.findViewById(R.id.share_facebook_btn).performClick();
        assertEquals("File Not Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareButtonOpensTheChooserAndTheAdAreaTheStore() {
        activity.findViewById(R.id.share_share_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(2131623979), chooser.getStringExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Masks out the read-grant bit alone, so other flags on the intent do not matter.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertEquals(Uri.parse("content://man.moto.photo.suit.provider/external_files/ManMotoPhotoSuit/20261216_120000.jpeg"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.share_ads_container).performClick();
        // The ad area opens the store listing for the app's own package.
        assertEquals("market://details?id=man.moto.photo.suit", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
