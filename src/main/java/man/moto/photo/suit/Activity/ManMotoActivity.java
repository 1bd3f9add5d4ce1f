/*
 * Edits the photo held in SharedImageHolder.photoBitmap, showing it in a touch-handled preview
 * over a background image. Slide-up panels offer text, a color list, item lists and a seek bar,
 * along with an erase screen and a color picker. onCreate binds the views, copies the photo into
 * the static sourceBitmap, and derives a cropped copy and its mirror from it. It also builds the
 * loading dialog before any click can need it. onClick shows one panel at a time by hiding all of
 * them first. Sharing draws canvasHost into a bitmap on the UI thread and trims its transparent
 * border, then SaveImageTask writes it as a JPEG under the app's external-storage folder and
 * publishes the path through SharedImageHolder.path.
 */
package man.moto.photo.suit.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import app.ui.FrameAdapter;
import app.ui.ResourceIdAdapter;
import colorpicker.ColorPickerDialogBuilder;
import colorwheel.ColorWheel;
import editor.FontAdapter;
import editor.FontProvider;
import editor.PanelChangeListener;
import man.moto.photo.suit.MyTouch.MultiTouchListener;
import man.moto.photo.suit.R;
import man.moto.photo.suit.Subfile.HorizontalListView;
import man.moto.photo.suit.Subfile.SharedImageHolder;
import man.moto.photo.suit.Subfile.StickerTextView;
import model.FrameItem;
import sticker.StickerView;

public class ManMotoActivity extends Activity implements View.OnClickListener {

    int defaultSize = 30;
    Random random = new Random();
    /**
     * Public and static, so it outlives this instance. onCreate sets it from
     * SharedImageHolder.photoBitmap, and the preview, resultBitmap and mirroredBitmap are all
     * built from it.
     */
    public static Bitmap sourceBitmap;

    SeekBar sizeSeekBar;
    ArrayList<FrameItem> stickerItems;
    HorizontalListView stickerGrid;
    ImageView previewImage;
    StickerTextView stickerTextView;
    LinearLayout eraseButton;
    LinearLayout stickerButton;
    LinearLayout colorButton;
    LinearLayout textButton;
    LinearLayout seekBarButton;
    LinearLayout stickerPanel;
    LinearLayout colorPanel;
    LinearLayout textPanel;
    LinearLayout seekBarPanel;
    LinearLayout framePanel;
    /**
     * Holds the cropped copy made by createScaledBitmap; mirroredBitmap below is its left-right
     * flip. Both are rebuilt in onCreate and again when the erase screen returns.
     */
    Bitmap resultBitmap;
    Bitmap mirroredBitmap;
    Animation slideAnimation;
    /**
     * Passed to the color picker as its initial color. As an ARGB int, -1 is 0xFFFFFFFF, which is
     * opaque white.
     */
    int selectedIndex=-1;
    ArrayList<Integer> colorResIds;

    ImageView seekBarIcon;
    HorizontalListView frameList;
    HorizontalListView colorList;
    ArrayList<FrameItem> backgroundItems;
    ResourceIdAdapter colorAdapter;
    /**
     * The photo's size in pixels, read once in onCreate. createScaledBitmap sizes its output from
     * these values rather than from sourceBitmap directly.
     */
    int imageWidth;
    int imageHeight;
    int selectedFontIndex=-1;
    Integer selectedColor;
    ArrayList<View> views=new ArrayList();
    /**
     * Notified from onClick for the text, color, size, sticker and share buttons. Depending on the
     * button, it runs either before or after hideAllPanels.
     */
    PanelChangeListener listener=new EditorCallback(this);
    ImageView backgroundImage;
    /**
     * The view that share captures into the saved image, so the file holds whatever is drawn
     * inside it at that moment.
     */
    FrameLayout canvasHost;
    StickerView selectedSticker;
    InterstitialAd interstitialAd;


    HorizontalListView extraList;
    ImageView textClearButton;
    EditText textInput;
    HorizontalListView fontList;
    Typeface currentTypeface;
    String selectedFontName;
    ArrayList<Typeface> fontTypefaces;
    FontAdapter fontAdapter;
    ImageView textEditButton;
    ImageView shareButton;
    LinearLayout progressLayout;
    LinearLayout doneLayout;
    /**
     * Built once by initLoadingDialog. SaveImageTask switches between progressLayout and
     * doneLayout inside it.
     */
    Dialog loadingDialog;
    Button dialogOkButton;
    ImageView backButton;
    Button colorPickerButton;

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap and returns the
     * trimmed result. Bitmap.createBitmap throws if the view's width or height is still zero, for
     * example before layout.
     */
    private Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return trimTransparent(bitmap);
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if all pixels are transparent.
    Bitmap trimTransparent(Bitmap bitmap) {
        // top and right start below any valid index, while left and bottom start above one, so the
        // first opaque pixel sets all four. In spite of the names, bottom ends as the smallest
        // opaque y and top as the largest.
        int top = -1;
        int right = -1;
        int left = bitmap.getWidth();
        int bottom= bitmap.getHeight();

        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // getPixel returns a packed ARGB int, and shifting right by 24 then masking keeps
                // only the alpha byte. Any alpha above zero counts, even a nearly invisible pixel.
                // The scan makes one getPixel call per pixel.
                if (((bitmap.getPixel(x, y) >> 24) & 0xFF) > 0) {
                    if (x < left) {
                        left = x;
                    }
                    if (x > right) {
                        right = x;
                    }
                    if (y < bottom) {
                        bottom = y;
                    }
                    if (y > top) {
                        top = y;
                    }
                }
            }
        }
        // This condition can hold only when no pixel passed the test, since a single hit makes
        // left<=right and bottom<=top. Example: in a 4x3 bitmap with opaque pixels at (1,0) and
        // (2,2), the scan gives left=1, right=2, bottom=0 and top=2. The crop therefore starts at
        // (1,0) and is 2 wide and 3 tall.
        if (right < left || top < bottom) {
            return null;
        } else {
            return Bitmap.createBitmap(bitmap, left, bottom, (right - left) + 1, (top - bottom) + 1);
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the app's folder under external storage, named
     * after the current time. It then asks the media scanner to index the new file.
     */
    private void saveImageToCache(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");
        File root = Environment.getExternalStorageDirectory();
        File imageDir = new File(root.getAbsolutePath() + "/" + getString(R.string.dirname));
        // The result of mkdirs is ignored. If the folder can't be created, opening the stream
        // below throws and the catch clears the path.
        imageDir.mkdirs();
        // Names have one-second resolution. Two saves within the same second get the same name,
        // and because FileOutputStream truncates, the second save overwrites the first.
        String OurDate = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = OurDate + ".jpeg";
        File imageFile = new File(imageDir, fileName);
        imageFile.renameTo(imageFile);
        String uri = "file://" + root.getAbsolutePath() + "/" + getString(R.string.dirname) + "/" + fileName;

        // The path is recorded before anything is written, and cleared again when the write fails.
        SharedImageHolder.path =root.getAbsolutePath() + "/" + getString(R.string.dirname) + "/" + fileName;

        Log.d("cache uri=",uri);

        // Failures are printed and not rethrown; SaveImageTask then finds no path and says so.
        try {
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // Reached only if none of the steps above threw. The boolean returned by compress is
            // not checked.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(imageFile)));
        } catch (Exception e) {
            e.printStackTrace();
            SharedImageHolder.path = null;
        }
    }

    /**
     * Flips the bitmap left to right: preScale(-1, 1) negates x, and createBitmap with that matrix
     * returns a new bitmap of the same size. Filtering is off, which a pure flip does not need.
     * The result's density is set to DENSITY_DEFAULT, which is 160 dpi.
     */
    private Bitmap mirrorBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0F, 1.0F);
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        bitmap1.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        return bitmap1;
    }

    /**
     * Hides all five panels. Every onClick case that opens a panel calls this first so that only
     * the chosen panel ends up visible.
     */
    public void hideAllPanels(){
        framePanel.setVisibility(View.GONE);
        colorPanel.setVisibility(View.GONE);
        seekBarPanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
        textPanel.setVisibility(View.GONE);
    }

    /**
     * Rebuilds backgroundItems from scratch on each call, so repeated presses don't pile up
     * entries. The adapter receives the ids in this listed order, and the first id is also the
     * first in stickerItems.
     */
    private void loadColorStickers() {
        backgroundItems = new ArrayList<FrameItem>();
        backgroundItems.add(new FrameItem(2131165517));
        backgroundItems.add(new FrameItem(2131165287));
        backgroundItems.add(new FrameItem(2131165298));
        backgroundItems.add(new FrameItem(2131165309));
        backgroundItems.add(new FrameItem(2131165320));
        backgroundItems.add(new FrameItem(2131165322));
        backgroundItems.add(new FrameItem(2131165323));
        backgroundItems.add(new FrameItem(2131165324));
        backgroundItems.add(new FrameItem(2131165325));
        backgroundItems.add(new FrameItem(2131165326));

        backgroundItems.add(new FrameItem(2131165288));
        backgroundItems.add(new FrameItem(2131165289));
        backgroundItems.add(new FrameItem(2131165290));
        backgroundItems.add(new FrameItem(2131165291));
        backgroundItems.add(new FrameItem(2131165292));
        backgroundItems.add(new FrameItem(2131165293));
        backgroundItems.add(new FrameItem(2131165294));
        backgroundItems.add(new FrameItem(2131165295));
        backgroundItems.add(new FrameItem(2131165296));
        backgroundItems.add(new FrameItem(2131165297));
        backgroundItems.add(new FrameItem(2131165299));
        backgroundItems.add(new FrameItem(2131165300));
        backgroundItems.add(new FrameItem(2131165301));
        backgroundItems.add(new FrameItem(2131165302));
        backgroundItems.add(new FrameItem(2131165303));
        backgroundItems.add(new FrameItem(2131165304));
        backgroundItems.add(new FrameItem(2131165305));
        backgroundItems.add(new FrameItem(2131165306));
        backgroundItems.add(new FrameItem(2131165307));
        backgroundItems.add(new FrameItem(2131165308));
        backgroundItems.add(new FrameItem(2131165310));
        backgroundItems.add(new FrameItem(2131165311));
        backgroundItems.add(new FrameItem(2131165312));
        backgroundItems.add(new FrameItem(2131165313));
        backgroundItems.add(new FrameItem(2131165314));
        backgroundItems.add(new FrameItem(2131165315));
        backgroundItems.add(new FrameItem(2131165316));
        backgroundItems.add(new FrameItem(2131165317));
        backgroundItems.add(new FrameItem(2131165318));
        backgroundItems.add(new FrameItem(2131165319));
        backgroundItems.add(new FrameItem(2131165321));
    }

    /**
     * Called on every sticker-button press, so frameList gets a fresh list and a new adapter each
     * time. Taps on frameList go to ManMotoBackgroundClickListener.
     */
    private void showStickerList() {
        loadColorStickers();
        frameList.setAdapter(new FrameAdapter(this, backgroundItems));
        frameList.setOnItemClickListener(new ManMotoBackgroundClickListener(this));
    }

    /**
     * Rebuilds colorResIds and a new ResourceIdAdapter on every color-button press and keeps that
     * adapter in colorAdapter. Taps on colorList go to StickerItemClickListener.
     */
    private void showColorList() {
        loadColorIds();
        colorAdapter = new ResourceIdAdapter(this, colorResIds);
        colorList.setAdapter(colorAdapter);
        colorList.setOnItemClickListener(new StickerItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_manmotobend);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);


        // Views are bound before anything else uses them. updatePreview, further down, writes to
        // previewImage, which is set here.
        bindViews();

        // The photo must already be in SharedImageHolder.photoBitmap. If it is null, getWidth
        // below throws a NullPointerException and onCreate fails.
        sourceBitmap=SharedImageHolder.photoBitmap;

        imageWidth=sourceBitmap.getWidth();
        imageHeight=sourceBitmap.getHeight();

        setupTextTools();

        // The dialog is built here, ahead of any click, so that SaveImageTask can show it and
        // toggle its sections.
        initLoadingDialog();

        // Order matters here: createScaledBitmap reads imageWidth and imageHeight, which are set
        // above, and the mirror is taken from its result.
        resultBitmap= createScaledBitmap();
        mirroredBitmap = mirrorBitmap(resultBitmap);

        updatePreview();
        // A banner ad is requested using the unit id from resources. AdLoadedListener receives
        // both this activity and the AdView.
        AdView   adView= new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.banner_id));

        adView.setAdListener(new AdLoadedListener(this,adView));

        adView.loadAd(new AdRequest.Builder().build());

    }

    private void bindViews() {
        previewImage = (ImageView) findViewById(R.id.view_man_moto_preview);
        // The preview first shows photoBitmap directly. updatePreview later shows sourceBitmap,
        // which onCreate sets to that same object.
        previewImage.setImageBitmap(SharedImageHolder.photoBitmap);
        previewImage.setOnTouchListener(new MultiTouchListener());
        backgroundImage=(ImageView)findViewById(R.id.background_image);
        backgroundImage.setBackgroundResource(R.drawable.r1);

        backButton=(ImageView)findViewById(R.id.backbutton);
        backButton.setOnClickListener(this);


        eraseButton=(LinearLayout)findViewById(R.id.erase_manmoto) ;
        eraseButton.setOnClickListener(this);

        canvasHost = (FrameLayout)findViewById(R.id.canvas_host);


        sizeSeekBar=(SeekBar)findViewById(R.id.size_seework);
        seekBarIcon=(ImageView)findViewById(R.id.seekbar_icon);


        // framePanel is bound to the sticker_panel layout, while stickerPanel is bound to
        // man_moto_sticker_panel. hideAllPanels hides both.
        framePanel=(LinearLayout)findViewById(R.id.sticker_panel);
        extraList=(HorizontalListView)findViewById(R.id.more_list);

        stickerPanel=(LinearLayout)findViewById(R.id.man_moto_sticker_panel);


        frameList=(HorizontalListView)findViewById(R.id.frame_list);
        stickerGrid=(HorizontalListView)findViewById(R.id.sticker_grid);


        seekBarPanel=(LinearLayout)findViewById(R.id.seekbar_panel);

        colorPanel=(LinearLayout)findViewById(R.id.color_panel);
        colorList=(HorizontalListView)findViewById(R.id.color_list);

        textButton=(LinearLayout)findViewById(R.id.text_manmoto);
        textButton.setOnClickListener(this);
        colorButton=(LinearLayout)findViewById(R.id.color_manmoto);
        colorButton.setOnClickListener(this);
        seekBarButton=(LinearLayout)findViewById(R.id.size_manmoto);
        seekBarButton.setOnClickListener(this);
        stickerButton=(LinearLayout)findViewById(R.id.sticker_manmoto);
        stickerButton.setOnClickListener(this);
        shareButton=(ImageView)findViewById(R.id.share_manmoto);
        shareButton.setOnClickListener(this);
        colorPickerButton = (Button)findViewById(R.id.color_picker_manmoto);
        colorPickerButton.setOnClickListener(this);

        // This single animation instance is shared by every panel that slides in.
        slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_up);

    }

    /**
     * Makes a bitmap 80% as wide and 70% as tall as the photo, then draws the whole photo
     * stretched into a 90% by 90% rectangle at the top-left. Whatever falls outside the bitmap is
     * clipped. Example: a 1000x1000 photo gives an 800x700 bitmap holding the top-left 800x700 of
     * a 900x900 scaled copy. A photo 1 px wide or tall truncates to a zero size, and createBitmap
     * throws.
     */
    private Bitmap createScaledBitmap() {
        System.out.println();
        Bitmap bitmap=Bitmap.createBitmap(((int)(imageWidth*0.8)),(int)(imageHeight*0.7),Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(bitmap);
        canvas.drawBitmap(sourceBitmap, null,new Rect(0,0,(int)(imageWidth*0.9),(int)(imageHeight*0.9)),new Paint());
        return bitmap;
    }

    /**
     * Rebuilds colorResIds on each call, and the color list receives them in this listed order.
     */
    private void loadColorIds() {
        colorResIds = new ArrayList<Integer>();
        colorResIds.add(2131165412);
        colorResIds.add(2131165423);
        colorResIds.add(2131165434);
        colorResIds.add(2131165445);
        colorResIds.add(2131165456);
        colorResIds.add(2131165458);
        colorResIds.add(2131165459);
        colorResIds.add(2131165460);
        colorResIds.add(2131165461);
        colorResIds.add(2131165413);
        colorResIds.add(2131165414);
        colorResIds.add(2131165415);
        colorResIds.add(2131165416);
        colorResIds.add(2131165417);
        colorResIds.add(2131165418);
        colorResIds.add(2131165419);
        colorResIds.add(2131165420);
        colorResIds.add(2131165421);
        colorResIds.add(2131165422);
        colorResIds.add(2131165424);
        colorResIds.add(2131165425);
        colorResIds.add(2131165426);
        colorResIds.add(2131165427);
        colorResIds.add(2131165428);
        colorResIds.add(2131165429);
        colorResIds.add(2131165430);
        colorResIds.add(2131165431);
        colorResIds.add(2131165432);
        colorResIds.add(2131165433);
        colorResIds.add(2131165435);
        colorResIds.add(2131165436);
        colorResIds.add(2131165437);
        colorResIds.add(2131165438);
        colorResIds.add(2131165439);
        colorResIds.add(2131165440);
        colorResIds.add(2131165441);
        colorResIds.add(2131165442);
        colorResIds.add(2131165443);
        colorResIds.add(2131165444);
        colorResIds.add(2131165446);
        colorResIds.add(2131165447);
        colorResIds.add(2131165448);
        colorResIds.add(2131165449);
        colorResIds.add(2131165450);
        colorResIds.add(2131165451);
        colorResIds.add(2131165452);
        colorResIds.add(2131165453);
        colorResIds.add(2131165454);
        colorResIds.add(2131165455);
        colorResIds.add(2131165457);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the one the erase button uses, is handled. It rebuilds regardless
        // of resultCode, so a cancelled erase also regenerates both bitmaps from sourceBitmap.
        switch (requestCode) {
            case 1:
                resultBitmap=createScaledBitmap();
                mirroredBitmap=mirrorBitmap(resultBitmap);
                updatePreview();
                break;
        }
    }
    /**
     * Shows sourceBitmap itself, not resultBitmap or mirroredBitmap.
     */
    private void updatePreview() {
        previewImage.setImageBitmap(sourceBitmap);
    }

    /**
     * Puts the loading dialog in its progress state, captures and saves canvasHost, then switches
     * the dialog to its done state, or closes it with a toast when nothing was saved.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        public SaveImageTask() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on a worker thread and reads the bitmap that onPreExecute stored. AsyncTask
            // runs onPreExecute on the UI thread before this starts, so the value is in place by
            // then.
            saveImageToCache(SharedImageHolder.resultBitmap);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Back on the UI thread here. The dialog was made non-cancelable, so on success it
            // stays up and shows the done section.
            if (SharedImageHolder.path == null) {
                loadingDialog.dismiss();
                Toast.makeText(ManMotoActivity.this, "Could not save the image", Toast.LENGTH_LONG).show();
                return;
            }
            doneLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressLayout.setVisibility(View.VISIBLE);
            doneLayout.setVisibility(View.GONE);
            loadingDialog.show();
            // Views are drawn on the UI thread only.
            // captureView returns null for a fully transparent host. The NullPointerException that
            // compress then throws is caught inside saveImageToCache.
            SharedImageHolder.resultBitmap = captureView(canvasHost);
        }
    }



    /**
     * Builds the non-cancelable, title-less dialog once and looks up its processing and done
     * sections, which SaveImageTask switches between. The OK button is wired to
     * DialogOkClickListener.
     */
    private void initLoadingDialog() {

        loadingDialog = new Dialog(this, R.style.MyDialogTheme);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.show_dialog);
        progressLayout = (LinearLayout) loadingDialog.findViewById(R.id.processing);
        doneLayout = (LinearLayout) loadingDialog.findViewById(R.id.done);
        dialogOkButton = (Button) loadingDialog.findViewById(R.id.btnOK);
        dialogOkButton.setOnClickListener(new DialogOkClickListener(this));
    }

    /**
     * The order here sets the list positions: fontEight to fontEleven come first, then fontOne to
     * fontSeven. FontAdapter receives them in that order.
     */
    private void loadFonts() {

        fontTypefaces=new ArrayList<Typeface>();

        fontTypefaces.add(FontProvider.fontEight(getApplicationContext()));
        fontTypefaces.add(FontProvider.fontNine(getApplicationContext()));
        fontTypefaces.add(FontProvider.fontTen(getApplicationContext()));
        fontTypefaces.add(FontProvider.fontEleven(getApplicationContext()));
        fontTypefaces.add(FontProvider.fontOne(getApplicationContext()));
        fontTypefaces.add(FontProvider.fontTwo(getApplicationContext()));
        fontTypefaces.add(FontProvider.fontThree(getApplicationContext()));
        fontTypefaces.add(FontProvider.fontFour(getApplicationContext()));
        fontTypefaces.add(FontProvider.fontFive(getApplicationContext()));
        fontTypefaces.add(FontProvider.fontSix(getApplicationContext()));
        fontTypefaces.add(FontProvider.fontSeven(getApplicationContext()));


    }

    /**
     * Rebuilt, with a new adapter, on every size-button press. Its first id matches the first
     * entry of backgroundItems.
     */
    private void loadStickerGrid() {

        stickerItems = new ArrayList<FrameItem>();
        stickerItems.add(new FrameItem(2131165517));
        stickerItems.add(new FrameItem(2131165376));
        stickerItems.add(new FrameItem(2131165387));
        stickerItems.add(new FrameItem(2131165394));
        stickerItems.add(new FrameItem(2131165395));
        stickerItems.add(new FrameItem(2131165396));
        stickerItems.add(new FrameItem(2131165397));
        stickerItems.add(new FrameItem(2131165398));
        stickerItems.add(new FrameItem(2131165399));
        stickerItems.add(new FrameItem(2131165400));

        stickerItems.add(new FrameItem(2131165377));
        stickerItems.add(new FrameItem(2131165378));
        stickerItems.add(new FrameItem(2131165379));
        stickerItems.add(new FrameItem(2131165380));
        stickerItems.add(new FrameItem(2131165381));
        stickerItems.add(new FrameItem(2131165382));
        stickerItems.add(new FrameItem(2131165383));
        stickerItems.add(new FrameItem(2131165384));
        stickerItems.add(new FrameItem(2131165385));
        stickerItems.add(new FrameItem(2131165386));
        stickerItems.add(new FrameItem(2131165388));
        stickerItems.add(new FrameItem(2131165389));
        stickerItems.add(new FrameItem(2131165390));
        stickerItems.add(new FrameItem(2131165391));
        stickerItems.add(new FrameItem(2131165392));
        stickerItems.add(new FrameItem(2131165393));

        stickerGrid.setAdapter(new FrameAdapter(this, stickerItems));

    }



    /**
     * loadFonts is called first because FontAdapter is built from the fontTypefaces list it fills.
     * Text starts out in Typeface.DEFAULT.
     */
    private void setupTextTools() {
        loadFonts();
        currentTypeface = Typeface.DEFAULT;
        stickerTextView = (StickerTextView) findViewById(R.id.view_man_moto_text_preview);
        textPanel = (LinearLayout) findViewById(R.id.man_moto_text_panel);
        textInput = (EditText) findViewById(R.id.man_moto_text_input);
        textClearButton = (ImageView) findViewById(R.id.textClearButton);
        textEditButton = (ImageView) findViewById(R.id.textEditButton);
        fontList = (HorizontalListView) findViewById(R.id.man_moto_font_list);
        fontAdapter = new FontAdapter(this, fontTypefaces, "Font");
        fontList.setAdapter(fontAdapter);
        fontList.setOnItemClickListener(new FontItemClickListener(this));
        textEditButton.setOnClickListener(new TextEditClickListener(this));
        textClearButton.setOnClickListener(new TextClearClickListener(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_manmoto:
                listener.onPanelChange();
                hideAllPanels();
                // Opening the text panel always clears any earlier input.
                textInput.setText("");
                textPanel.setVisibility(View.VISIBLE);
                textPanel.startAnimation(slideAnimation);
                break;
            case R.id.color_manmoto:
                hideAllPanels();
                colorPanel.setVisibility(View.VISIBLE);
                colorPanel.startAnimation(slideAnimation);
                showColorList();
                listener.onPanelChange();
                break;
            case R.id.erase_manmoto:
                // Request code 1 is the code onActivityResult handles to rebuild the bitmaps.
                Intent intent=new Intent(ManMotoActivity.this,EraseActivity.class);
                startActivityForResult(intent,1);
                break;
            case R.id.size_manmoto:
                listener.onPanelChange();
                hideAllPanels();
                seekBarPanel.setVisibility(View.VISIBLE);
                seekBarPanel.startAnimation(slideAnimation);
                loadStickerGrid();
                // The seek bar is reset to 50 and gets a new listener each time this panel opens.
                // On the first open, no listener is attached yet when the progress is set. On
                // later opens, the previous ManMotoOpacityListener instance receives that change
                // if the value actually moves.
                sizeSeekBar.setProgress(50);
                sizeSeekBar.setOnSeekBarChangeListener(new ManMotoOpacityListener(this));
                stickerGrid.setOnItemClickListener(new ManMotoStickerClickListener(this));
                break;
            case R.id.sticker_manmoto:
                hideAllPanels();
                stickerPanel.setVisibility(View.VISIBLE);
                stickerPanel.startAnimation(slideAnimation);
                showStickerList();
                listener.onPanelChange();
                break;
            case R.id.backbutton:
                ManMotoActivity.this.finish();
                break;
            case R.id.share_manmoto:
                listener.onPanelChange();
                hideAllPanels();
                // A new interstitial is created and requested on every share. The save task starts
                // right away and does not wait for the ad to load.
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
                interstitialAd.loadAd(new AdRequest.Builder().build());
                interstitialAd.setAdListener(new ManMotoAdListener(this));
                new ManMotoActivity.SaveImageTask().execute();
                break;
            case  R.id.color_picker_manmoto:
                ColorPickerDialogBuilder colorPickerDialog = ColorPickerDialogBuilder.with(this);
                colorPickerDialog.setTitle("Choose color");
                colorPickerDialog.initialColor(selectedIndex);
                colorPickerDialog.wheelType(ColorWheel.WheelType.FLOWER);
                colorPickerDialog.density(12);
                colorPickerDialog.setOnColorSelectedListener(new ColorSelectionListener(this));
                colorPickerDialog.setPositiveButton("ok", new ColorPickListener(this));
                colorPickerDialog.setNegativeButton("cancel", new NoOpDialogListener(this));
                Dialog dialog = colorPickerDialog.build();
                dialog.show();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
