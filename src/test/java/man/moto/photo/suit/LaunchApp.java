/*
 * Boots the app under Robolectric with native graphics while HTTP requests that honour the JVM's
 * proxy properties go to a local PhotoServer serving a folder on disk. The main looper is pumped
 * for about five seconds, then the decor view is drawn to a PNG. The server is stopped in finally
 * even when launching or drawing throws.
 */
package man.moto.photo.suit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import photoserver.PhotoServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: serves -Dphotos (default src/test/resources/photos) with the photo-server
 * stand-in, starts the manifest's launcher activity as a phone's launcher does, lets it load and
 * writes a picture of the screen to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // Port 0 lets the system pick a free port, which the proxy setting below reads back.
        HttpServer server = PhotoServer.start(new File(System.getProperty("photos", "src/test/resources/photos")), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            // Resolves the MAIN/LAUNCHER activity from the manifest; if there is none this is null
            // and the next line throws.
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("man.moto.photo.suit");
            Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
            // 100 rounds of idling plus a 50 ms sleep give background loads about five seconds to
            // post their results.
            for (int i = 0; i < 100; i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(50);
            }
            View root = activity.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen written to target/screen.png");
        } finally {
            server.stop(0);
        }
    }
}
