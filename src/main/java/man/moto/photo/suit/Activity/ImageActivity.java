/*
 * Lets the user position the shared photo over frame images, step through the frames with the
 * previous and next buttons, and save the composed result. onCreate binds the views, then builds
 * the frame list, then the progress dialog. The thumbnail adapter and the first preview both read
 * frames, so the list must exist before they run. Saving draws the capture layout into a bitmap,
 * trims its transparent border, stores it in SharedImageHolder.photoBitmap and opens
 * ManMotoActivity.
 */
package man.moto.photo.suit.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import model.FrameItem;
import app.ui.ThumbnailAdapter;
import man.moto.photo.suit.R;
import man.moto.photo.suit.MyTouch.MyTouchListener;
import man.moto.photo.suit.Subfile.HorizontalListView;
import man.moto.photo.suit.Subfile.SharedImageHolder;

public class ImageActivity extends Activity implements View.OnClickListener {

    ImageView closeButton,prevButton,nextButton,previewImage,touchImage,saveButton;

    LinearLayout bottomBar;

    FrameLayout captureLayout;

    HorizontalListView thumbnailList;

    ArrayList<FrameItem> frames;

    private ThumbnailAdapter adapter;

    /**
     * Index into frames of the frame shown in previewImage; the prev and next cases keep it within
     * 0 to frames.size() - 1, and it starts at 0 to match the first preview set in onCreate.
     */
    public int currentIndex = 0;

    /**
     * Renders the view at its current laid-out size into a new ARGB_8888 bitmap and returns the
     * trimmed copy; a view not yet laid out has width or height 0, which createBitmap rejects.
     */
    private Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing onto a Canvas backed by the bitmap copies the view and all its children into one
        // image.
        view.draw(new Canvas(bitmap));
        return cropTransparentEdges(bitmap);
    }

    Dialog progressDialog;

    private void initViews(){

        touchImage = (ImageView)findViewById(R.id.image_activity_touch_image);

        // Shows the bitmap held in SharedImageHolder.bitmap; gestures on it are handled by
        // MyTouchListener.
        touchImage.setImageBitmap(SharedImageHolder.bitmap);

        touchImage.setOnTouchListener(new MyTouchListener());

        previewImage = (ImageView)findViewById(R.id.image_activity_preview_image);

        thumbnailList = (HorizontalListView)findViewById(R.id.image_activity_thumb_list);

        bottomBar = (LinearLayout)findViewById(R.id.image_activity_bottom_bar);

        prevButton = (ImageView)findViewById(R.id.image_activity_prev_button);

        prevButton.setOnClickListener(this);

        nextButton = (ImageView)findViewById(R.id.image_activity_next_button);

        nextButton.setOnClickListener(this);

        saveButton = (ImageView)findViewById(R.id.image_activity_save_button);

        saveButton.setOnClickListener(this);

        captureLayout = (FrameLayout)findViewById(R.id.capture_view);

        // captureLayout is registered too, but onClick has no case for its id, so taps on it fall
        // through the switch.
        captureLayout.setOnClickListener(this);

        closeButton = (ImageView)findViewById(R.id.image_activity_close_button);

        closeButton.setOnClickListener(this);

    }

    /**
     * Builds a title-less loading dialog that Back cannot dismiss; in the code here only
     * SaveImageTask.onPostExecute closes it.
     */
    private void initDialog(){
        progressDialog = new Dialog(ImageActivity.this, R.style.progrssDialoStyle);

        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        progressDialog.setCancelable(false);

        progressDialog.setContentView(R.layout.loading_view);
    }

    /**
     * List order is paging order: index 0 is the frame shown first and the point where prev stops,
     * and the last entry is where next stops.
     */
    private void initFrames(){

        frames = new ArrayList<FrameItem>();

        frames.add(new FrameItem(R.drawable.jhj_golden));

        frames.add(new FrameItem(R.drawable.a4));

        frames.add(new FrameItem(R.drawable.a15));

        frames.add(new FrameItem(R.drawable.a26));

        frames.add(new FrameItem(R.drawable.a37));

        frames.add(new FrameItem(R.drawable.a38));

        frames.add(new FrameItem(R.drawable.a39));

        frames.add(new FrameItem(R.drawable.a40));

        frames.add(new FrameItem(R.drawable.a41));

        frames.add(new FrameItem(R.drawable.a5));

        frames.add(new FrameItem(R.drawable.a6));

        frames.add(new FrameItem(R.drawable.a7));

        frames.add(new FrameItem(R.drawable.a8));

        frames.add(new FrameItem(R.drawable.a9));

        frames.add(new FrameItem(R.drawable.a10));

        frames.add(new FrameItem(R.drawable.a11));

        frames.add(new FrameItem(R.drawable.a12));

        frames.add(new FrameItem(R.drawable.a13));

        frames.add(new FrameItem(R.drawable.a14));

        frames.add(new FrameItem(R.drawable.a16));

        frames.add(new FrameItem(R.drawable.a17));

        frames.add(new FrameItem(R.drawable.a18));

        frames.add(new FrameItem(R.drawable.a19));

        frames.add(new FrameItem(R.drawable.a20));

        frames.add(new FrameItem(R.drawable.a21));

        frames.add(new FrameItem(R.drawable.a22));

        frames.add(new FrameItem(R.drawable.a23));

        frames.add(new FrameItem(R.drawable.a24));

        frames.add(new FrameItem(R.drawable.a25));

        frames.add(new FrameItem(R.drawable.a27));

        frames.add(new FrameItem(R.drawable.a28));

        frames.add(new FrameItem(R.drawable.a29));

        frames.add(new FrameItem(R.drawable.a30));

        frames.add(new FrameItem(R.drawable.a31));

        frames.add(new FrameItem(R.drawable.a32));

        frames.add(new FrameItem(R.drawable.a33));

        frames.add(new FrameItem(R.drawable.a34));

        frames.add(new FrameItem(R.drawable.a35));

        frames.add(new FrameItem(R.drawable.a36));

        frames.add(new FrameItem(R.drawable.a42));

        frames.add(new FrameItem(R.drawable.a43));

        frames.add(new FrameItem(R.drawable.a44));

        frames.add(new FrameItem(R.drawable.a45));

        frames.add(new FrameItem(R.drawable.a46));

        frames.add(new FrameItem(R.drawable.a47));

        frames.add(new FrameItem(R.drawable.a48));

        frames.add(new FrameItem(R.drawable.a49));

        frames.add(new FrameItem(R.drawable.a50));

        frames.add(new FrameItem(R.drawable.a51));

    }
    /**
     * Scans every pixel for alpha above 0 and tracks the smallest and largest x and y seen, which
     * gives the bounding box of visible content. Example: on a 10x10 bitmap with visible pixels
     * only at (2,3) and (5,7), minX=2, maxX=5, minY=3, maxY=7, so the crop starts at (2,3) and is
     * 4 wide and 5 tall.
     */
    Bitmap cropTransparentEdges(Bitmap bitmap) {
        // Starting the minimums at the size and the maximums at -1 means the first visible pixel
        // overwrites all four; if there is none, the maximums stay below the minimums.
        int minX = bitmap.getWidth();
        int minY = bitmap.getHeight();
        int maxX = -1, maxY = -1;

        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Shifting the ARGB int right 24 bits and masking with 0xFF keeps only the top
                // byte, the alpha channel.
                int alpha = (bitmap.getPixel(x, y) >> 24) & 0xFF;
                if (alpha > 0) {
                    if (x < minX) minX = x;
                    if (x > maxX) maxX = x;
                    if (y < minY) minY = y;
                    if (y > maxY) maxY = y;
                }
            }
        }
        // Both ranges are valid only when at least one visible pixel was found; the +1 turns
        // inclusive bounds into width and height.
        if (maxX >= minX && maxY >= minY) {
            // ensure correct range
            return Bitmap.createBitmap(bitmap, minX, minY, maxX - minX + 1, maxY - minY + 1);
        }
        // Reached when every pixel has alpha 0.
        return null;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.image_activity_prev_button:
                // At the first frame the index stays unchanged and a hint is shown instead of
                // wrapping to the end.
                if (currentIndex == 0){
                    Toast.makeText(this,"Please Select Next photo",Toast.LENGTH_LONG).show();
                    return;
                }
                currentIndex--;

                previewImage.setImageResource(frames.get(currentIndex).getResId());

                break;

            case R.id.image_activity_next_button:
                // Mirror check at the last frame; with a single frame, both buttons stop at once.
                if (currentIndex == (frames.size() - 1)){
                    Toast.makeText(this,"Please Select Previous photo",Toast.LENGTH_LONG).show();
                    return;
                }
                currentIndex++;

                previewImage.setImageResource(frames.get(currentIndex).getResId());

                break;

            case R.id.image_activity_save_button:
                // A new task is created on each click, since an AsyncTask instance can be executed
                // only once.
                new SaveImageTask().execute();
                break;

            case R.id.image_activity_close_button:
                finish();
                break;

        }

    }

    /**
     * Shows the progress dialog, replaces SharedImageHolder.photoBitmap with the trimmed capture, then
     * starts ManMotoActivity. That bitmap may be null.
     */
    public class SaveImageTask extends AsyncTask<Void,Void,Void>{

        /**
         * All the work runs in onPreExecute and onPostExecute; the background step does nothing.
         */
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
            // Views are drawn on the UI thread only.
            SharedImageHolder.photoBitmap = captureView(captureLayout);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();

            // Started after the capture is stored, so the stored bitmap is already in place; this
            // activity is not finished and stays on the back stack.
            startActivity(new Intent(ImageActivity.this, ManMotoActivity.class));

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its ids.
        setContentView(R.layout.image_activity);

        initViews();

        // Must run before the adapter and the first preview, which both read frames.
        initFrames();

        initDialog();

        adapter = new ThumbnailAdapter(this,frames);

        thumbnailList.setAdapter(adapter);

        // Shows frame 0 to match the starting value of currentIndex.
        previewImage.setImageResource(frames.get(0).getResId());

        thumbnailList.setOnItemClickListener(new ImageItemClickListener(this));

        //load ad
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adView.setAdListener(new ImageAdListener(this,adView));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
}
