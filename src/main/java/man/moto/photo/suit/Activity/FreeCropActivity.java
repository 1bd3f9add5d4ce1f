/*
 * Decodes the image named by the "uri_img" extra and shows it in a FreeCropView. Reset clears the
 * trace, and done cuts the traced shape out on a worker thread behind a non-cancelable progress
 * dialog. A successful cut is stored in cropBitmap and followed by FreeCropFinishRunnable on the
 * UI thread. A failed cut dismisses the dialog and asks for a trace again. An interstitial is
 * loaded at start with FreeCropAdListener attached.
 */
package man.moto.photo.suit.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

import man.moto.photo.suit.R;
import man.moto.photo.suit.Subfile.FreeCropView;

/**
 * Shows the image of "uri_img"; the user traces round the part to keep, and done cuts it out and
 * hands it to the frame screen.
 */
public class FreeCropActivity extends Activity implements View.OnClickListener {

    /**
     * These fields are package-private, so the helper classes in this package that receive the
     * activity can reach them.
     */
    InterstitialAd interstitialAd;
    Dialog progressDialog;
    /**
     * Full-size decoded image. The trace's image-space points refer to it, so cutOut works on this
     * bitmap and not on a scaled one.
     */
    Bitmap sourceBitmap;
    /**
     * Written on the worker thread before the finish step is posted to the UI thread.
     */
    Bitmap cropBitmap;
    FreeCropView resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_crop);
        resultView = (FreeCropView) findViewById(R.id.free_crop_view);
        findViewById(R.id.free_crop_done).setOnClickListener(this);
        findViewById(R.id.free_crop_reset).setOnClickListener(this);

        // content:// and file:// uris both open through the content resolver.
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("uri_img")))) {
            // A missing extra makes Uri.parse throw, and an unreadable stream throws. Both are
            // caught and leave sourceBitmap null. decodeStream also returns null for data it
            // cannot decode.
            sourceBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        // Returning here skips the dialog and ad setup, so those fields stay null.
        if (sourceBitmap == null) {
            Toast.makeText(this, "Image not available", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        resetViews();

        // Built once and shown only on done. Being non-cancelable, it cannot be closed with back
        // while the cut runs.
        progressDialog = new Dialog(this, R.style.progrssDialoStyle);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.loading_view);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new FreeCropAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Clears the trace and shows the picked image again.
     */
    void resetViews() {
        resultView.clearTrace();
        resultView.setImageBitmap(sourceBitmap);
    }

    /**
     * Scales to fit the screen, keeping the aspect ratio.
     */
    Bitmap getResizedBitmap(Bitmap bitmap) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Example: a 2000×1000 image on a 1080×1920 screen gives scale min(0.54, 1.92) = 0.54, so
        // the result is 1080×540. Math.max(1, …) stops a very thin image from rounding a side down
        // to 0.
        float scale = Math.min((float) metrics.widthPixels / bitmap.getWidth(), (float) metrics.heightPixels / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.free_crop_reset:
                resetViews();
                break;
            case R.id.free_crop_done:
                // hasTrace needs at least three points; fewer cannot enclose an area.
                if (!resultView.hasTrace()) {
                    Toast.makeText(this, "Draw round the part to keep first", Toast.LENGTH_LONG).show();
                    return;
                }
                progressDialog.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // cutOut can still return null when the trace misses the image or encloses
                        // nothing inside it, so passing hasTrace does not guarantee a result.
                        cropBitmap = resultView.cutOut(sourceBitmap);
                        // Both branches run on the UI thread. Only the failure branch dismisses
                        // the dialog here; on success the dialog stays up while
                        // FreeCropFinishRunnable runs.
                        runOnUiThread(cropBitmap != null ? new FreeCropFinishRunnable(FreeCropActivity.this) : new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(FreeCropActivity.this, "Draw round the part to keep first", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }).start();
                break;
        }
    }
}
