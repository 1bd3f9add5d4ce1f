/*
 * Home screen: it loads a native ad, fetches a photo list with Volley, and offers a gallery pick,
 * a creations screen and a store rating link. Picking from the gallery needs both storage
 * permissions. When either is missing, request code 7 is sent, and onRequestPermissionsResult
 * opens the gallery only if both are then granted. A successful gallery result with request code
 * 100 passes the chosen image's URI to FreeCropActivity. nativeAd is destroyed in onDestroy when
 * it is non-null.
 */
package man.moto.photo.suit.Activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import java.util.ArrayList;

import man.moto.photo.suit.R;
import man.moto.photo.suit.Subfile.MagicItem;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    RecyclerView photoList;

    LinearLayout adLayout, galleryButton, myCreationButton,rateButton, emptyLayout;

    ArrayList<MagicItem> items = new ArrayList<>();

    Uri selectedUri;
    /**
     * Created while the activity is constructed on the UI thread, so it uses that thread's looper;
     * its messages go to MainMessageCallback.
     */
    Handler handler = new Handler(new MainMessageCallback(this));

    /**
     * Request code 7 must match the check in onRequestPermissionsResult.
     */
    private void requestPermissions(){
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},7);
    }

    private void initViews() {

        adLayout = (LinearLayout)findViewById(R.id.ads_layout_container);

        loadAds();

        galleryButton = (LinearLayout)findViewById(R.id.choose_from_gallery);

        galleryButton.setOnClickListener(this);

        myCreationButton = (LinearLayout)findViewById(R.id.my_creation_button);

        rateButton = (LinearLayout)findViewById(R.id.rate_button);

        myCreationButton.setOnClickListener(this);

        rateButton.setOnClickListener(this);

        emptyLayout = (LinearLayout)findViewById(R.id.photo_list_empty_layout);

        photoList = (RecyclerView)findViewById(R.id.recycle_list);

        photoList.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Request code 100 must match the check in onActivityResult.
     */
    private void openGallery(){
        Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(intent,100);
    }

    private void loadAds() {
        // Native ad request with muted video starts; both the loaded ad and load events go to
        // listeners that hold this activity.
        AdLoader.Builder builder = new AdLoader.Builder(this,getString(R.string.ad_unit_id));
        builder.forUnifiedNativeAd(new MainNativeAdListener(this));
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true).build();
        NativeAdOptions adOptions =
                new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new MainAdListener(this));

        AdLoader adLoader = builder.build();
        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A canceled pick comes back without RESULT_OK and is ignored, so data is read only after
        // a successful pick.
        if (resultCode == RESULT_OK && requestCode == 100){

            selectedUri = data.getData();

            Intent cropIntent = new Intent(MainActivity.this,FreeCropActivity.class);

            // The URI is passed in its string form under the key uri_img.
            cropIntent.putExtra("uri_img",selectedUri.toString());

            startActivity(cropIntent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.my_creation_button:

                startActivity(new Intent(MainActivity.this, MyCreation.class));

                break;

            case R.id.rate_button:
                // The market scheme targets an installed store app; if no app handles it,
                // startActivity throws ActivityNotFoundException and the web store page opens
                // instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // These flags open the store in a separate task and keep it off this app's
                // history.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            case R.id.choose_from_gallery:
                // Without both permissions the gallery is not opened here; it opens from
                // onRequestPermissionsResult once both are granted.
                if (!hasStoragePermissions()){
                    requestPermissions();
                    return;
                }
                openGallery();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initViews();

        loadPhotos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // An empty grantResults is ignored; otherwise the results follow the order requested, so
        // index 0 is read and index 1 is write.
        if (requestCode == 7 && grantResults.length > 0){

            boolean readAccepted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);

            boolean writeAccepted = (grantResults[1] == PackageManager.PERMISSION_GRANTED);

            if (readAccepted && writeAccepted){
                openGallery();
            }else {
                Toast.makeText(this,"Permission Denied",Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd;

    /**
     * Returns true only when both read and write storage are granted; either one missing gives
     * false.
     */
    public boolean hasStoragePermissions(){

        int readPermsion =ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.READ_EXTERNAL_STORAGE);

        int writePermsion = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return (readPermsion == PackageManager.PERMISSION_GRANTED) &&
                (writePermsion == PackageManager.PERMISSION_GRANTED);
    }

    public void loadPhotos(){
        // GET request whose response and error go to listeners that each hold this activity.
        Request<String> request = new MainMagicRequest(this,Request.Method.GET,"http://www.photo-server.example/photosuiteditor/photosuit.php",new MagicResponseListener(this),new MagicErrorListener(this));
        // Starts with a 90000 ms timeout and allows 1 retry; with multiplier 1.0, the retry's
        // timeout grows by 90000 ms to 180000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(90000,1,1.0f));
        // Each call creates a new request queue for this one request.
        Volley.newRequestQueue(this).add(request);
    }

}
