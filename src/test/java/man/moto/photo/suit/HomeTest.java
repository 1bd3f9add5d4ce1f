/*
 * Robolectric tests of the home screen, opened through the package's launcher intent. They cover
 * its buttons and native ad, the storage-permission flow before a gallery pick leads to the crop
 * screen, the photo list fetched over HTTP, and the rate button. The HTTP tests route the app's
 * requests to a local server by setting the JVM's http.proxyHost and http.proxyPort properties.
 */
package man.moto.photo.suit;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicBoolean;

import man.moto.photo.suit.Activity.FreeCropActivity;
import man.moto.photo.suit.Activity.MainActivity;
import man.moto.photo.suit.Activity.MyCreation;
import nativetemplates.TemplateView;
import photoserver.PhotoServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher entry must resolve to MainActivity, so this also checks the manifest.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Waits until the native ad template is shown, which each test takes as home being ready.
        Ui.waitFor(() -> activity.findViewById(R.id.my_template).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void launcherOpensHomeWithItsButtonsAndNativeAd() throws Exception {
        MainActivity activity = launch();
        assertTrue(activity.findViewById(R.id.choose_from_gallery).isShown());
        assertTrue(activity.findViewById(R.id.rate_button).isShown());
        assertEquals("Ad", ((TemplateView) activity.findViewById(R.id.my_template)).getText().toString());
        // The other ad container must be hidden once the native template shows.
        assertEquals(View.GONE, activity.findViewById(R.id.ads_layout_container).getVisibility());
        activity.findViewById(R.id.my_creation_button).performClick();
        assertEquals(MyCreation.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void galleryAsksForStoragePermissionsThenPicksAnImageForTheCrop() throws Exception {
        MainActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.choose_from_gallery).performClick();
        // Request code 7 is the one the permission result below is sent back with. Started
        // activities are then cleared, so later checks see only new ones.
        assertEquals(7, shadow.getLastRequestedPermission().requestCode);
        shadow.clearNextStartedActivities();

        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Grant result 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED; one denial is enough
        // for the toast and for nothing to be started.
        activity.onRequestPermissionsResult(7, permissions, new int[]{0, -1});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());

        // With both permissions granted, the same click skips the request and opens the picker.
        shadowOf(activity.getApplication()).grantPermissions(permissions);
        activity.findViewById(R.id.choose_from_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(100, pick.requestCode);
        shadow.clearNextStartedActivities();

        // A cancelled pick must start nothing; only an OK result with data opens the crop screen,
        // with the uri passed as a string extra.
        shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadow.getNextStartedActivity();
        assertEquals(FreeCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("content://media/external/images/media/7", crop.getStringExtra("uri_img"));
    }

    @Test
    public void photoListComesFromTheServerAndARowOpensItsPath() throws Exception {
        Files.write(folder.getRoot().toPath().resolve("Sunset.png"), Files.readAllBytes(Paths.get("src/test/resources/photos/Sunset.png")));
        Files.write(folder.getRoot().toPath().resolve("Tree.jpg"), Files.readAllBytes(Paths.get("src/test/resources/photos/Tree.jpg")));
        // Port 0 lets the system choose a free port, which is read back from the server's address.
        HttpServer server = PhotoServer.start(folder.getRoot(), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            MainActivity activity = launch();
            RecyclerView list = activity.findViewById(R.id.recycle_list);
            // The two files in the folder must become two rows.
            Ui.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
            assertEquals(View.GONE, activity.findViewById(R.id.photo_list_empty_layout).getVisibility());
            // The row shows the file name without its extension.
            assertEquals("Sunset", ((TextView) list.getChildAt(0).findViewById(2131231074)).getText().toString());
            // Clicking the second row must open that photo's path in a view intent.
            list.getChildAt(1).performClick();
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("http://www.photo-server.example/photos/Tree.jpg", open.getDataString());
        } finally {
            // Cleared even when the test fails, so later tests are not routed to a stopped server.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }

    @Test
    public void serverAnswerWithABadEntryShowsNoRows() throws Exception {
        HttpServer server = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        AtomicBoolean answered = new AtomicBoolean();
        server.createContext("/", exchange -> {
            answered.set(true);
            // The second entry lacks its image and path: the answer is refused whole.
            byte[] body = "{\"magic\":[{\"name\":\"a\",\"image\":\"http://h/a.png\",\"path\":\"http://h/a\"},{\"name\":\"b\"}]}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            MainActivity activity = launch();
            // Waits for the request to arrive, then sleeps so the app can handle the answer before
            // the list is checked.
            Ui.waitFor(answered::get);
            Thread.sleep(300);
            Ui.waitFor(() -> true);
            RecyclerView list = activity.findViewById(R.id.recycle_list);
            // One bad entry rejects the whole answer: no adapter is set and the empty layout
            // shows.
            assertNull(list.getAdapter());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.photo_list_empty_layout).getVisibility());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }

    @Test
    public void rateOpensTheStoreOrElseItsWebPage() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.rate_button).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=man.moto.photo.suit", market.getDataString());
        // All three flags must be set on the store intent.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT, market.getFlags());

        // From here Robolectric throws ActivityNotFoundException for an intent that no activity
        // resolves, so starting the store intent fails and the app has to fall back.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=man.moto.photo.suit"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the web page intent gets a resolving activity, so the fallback's start succeeds.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        activity.findViewById(R.id.rate_button).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=man.moto.photo.suit", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
