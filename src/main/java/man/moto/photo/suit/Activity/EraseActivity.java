/*
 * Sets up the erase screen, gives each of the three seek bars its own listener class, and sends
 * the five buttons through one onClick switch. The photo reaches the EraseView through a runnable
 * posted after layout, and loadBitmap is the entry point that passes a bitmap to the view. Undo
 * and redo run on a worker thread behind a progress dialog. Done stores the view's bitmap in the
 * static ManMotoActivity.sourceBitmap and finishes with RESULT_OK.
 */
package man.moto.photo.suit.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import man.moto.photo.suit.R;
import man.moto.photo.suit.Subfile.EraseView;

/**
 * Erases parts of the editor's photo by finger or by colour, with steps back and forward; done
 * hands the result back to the editor as ManMotoActivity.sourceBitmap.
 */
public class EraseActivity extends Activity implements View.OnClickListener {

    EraseView eraseView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        // This must be assigned before the post and any click, because the runnables and onClick
        // all reach the view through this field.
        eraseView = (EraseView) findViewById(R.id.erase_view);
        ((SeekBar) findViewById(R.id.erase_offset_seekbar)).setOnSeekBarChangeListener(new EraseOffsetSeekListener(this));
        ((SeekBar) findViewById(R.id.erase_radius_seekbar)).setOnSeekBarChangeListener(new EraseRadiusSeekListener(this));
        ((SeekBar) findViewById(R.id.erase_threshold_seekbar)).setOnSeekBarChangeListener(new EraseThresholdSeekListener(this));
        findViewById(R.id.erase_finger).setOnClickListener(this);
        findViewById(R.id.erase_color).setOnClickListener(this);
        findViewById(R.id.erase_undo).setOnClickListener(this);
        findViewById(R.id.erase_redo).setOnClickListener(this);
        findViewById(R.id.erase_done).setOnClickListener(this);

        // Runs once the view has been laid out and knows its size.
        eraseView.post(new EraseLoadRunnable(this));

        // The banner is built in code rather than from the layout, and its listener receives the
        // AdView itself along with the activity.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adView.setAdListener(new EraseAdListener(this, adView));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * EraseView.setBitmap copies the bitmap, empties both history lists and fits it to the view's
     * current size, so it needs a laid-out view.
     */
    void loadBitmap(Bitmap bitmap) {
        eraseView.setBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.erase_finger:
                eraseView.setColorMode(false);
                break;
            case R.id.erase_color:
                eraseView.setColorMode(true);
                break;
            case R.id.erase_undo:
                // The dialog is shown on the UI thread before the worker starts. The worker posts
                // undo() back to the UI thread and dismisses the dialog after 500 ms.
                new Thread(new EraseUndoRunnable(this, ProgressDialog.show(this, "", "Please wait…"))).start();
                break;
            case R.id.erase_redo:
                new Thread(new EraseRedoRunnable(this, ProgressDialog.show(this, "", "Please wait…"))).start();
                break;
            case R.id.erase_done:
                // This hands over the view's working bitmap itself, not a copy; the activity
                // finishes at once.
                ManMotoActivity.sourceBitmap = eraseView.getBitmap();
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
