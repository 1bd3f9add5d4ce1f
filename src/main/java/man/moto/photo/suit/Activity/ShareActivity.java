/*
 * Shares the image at SharedImageHolder.path. onCreate inflates the layout, wires the buttons
 * through initViews and requests a native ad, which ShareNativeAdListener stores in nativeAd until
 * a newer ad replaces it or onDestroy frees it. The preview shows the saved image, and tapping it
 * goes to ShareClickListener. The back, three app and share buttons all land in onClick, which
 * targets one app package through shareImageToApp or opens a general chooser through shareImage;
 * both pass the file as a FileProvider content URI with read permission.
 */
package man.moto.photo.suit.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;

import java.io.File;

import man.moto.photo.suit.R;
import man.moto.photo.suit.Subfile.SharedImageHolder;

public class ShareActivity extends Activity implements View.OnClickListener {
    /**
     * Holds the ad area that initViews finds; tapping it is handled by MarketRateClickListener.
     */
    LinearLayout adContainer;
	 
	 private ImageView backButton;
	 private ImageView previewView;
	 private ImageView whatsappButton,facebookButton,instagramButton,shareButton;



	    /**
	     * Last native ad received, set by ShareNativeAdListener and destroyed in onDestroy.
	     */
	    com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd;
	 
	/**
	 * Returns true when the package manager has info for the package; NameNotFoundException is the
	 * only path that returns false.
	 */
	private boolean isAppInstalled(Context context, String packageName) {
    PackageManager pm = context.getPackageManager();
    try {
        pm.getPackageInfo(packageName, 0);
        return true;
    } catch (PackageManager.NameNotFoundException e) {
        return false;
    }
}
	 /**
	  * Shows the saved image in a translucent, untitled, full-screen dialog that closes when
	  * touched outside.
	  */
	 final void showPreviewDialog(){
			Dialog dialog = new Dialog(this,android.R.style.Theme_Translucent);
			
			// The display size in pixels becomes the dialog's window size; for example, a 1080 by
			// 2340 display gives a 1080 by 2340 window, because of the 1.0 factors.
			android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics); 
			double y = metrics.heightPixels;
			double x = metrics.widthPixels;
			
			// The title feature must be requested before setContentView, otherwise Android throws
			// when it is requested.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		    
			dialog.setContentView(R.layout.dialog_preview);
			
			dialog.getWindow().setLayout((int) (x*1.0),
					 (int) (y*1.0));
			dialog.setCanceledOnTouchOutside(true);
			 
			ImageView selectedImage=(ImageView) dialog.findViewById(R.id.imageview_image);
			// The dialog builds a file URI from the same path that initViews gives to the preview
			// through Uri.parse.
			selectedImage.setImageURI((Uri.fromFile(new File(SharedImageHolder.path))));
			 
			dialog.show();
	}
	 /**
	  * Must run after setContentView, because every view here is found by id in the inflated
	  * layout.
	  */
	 private void initViews(){
		 adContainer=findViewById(R.id.share_ads_container);
		 backButton=(ImageView)findViewById(R.id.share_back_btn);
		 backButton.setOnClickListener(ShareActivity.this);
		 previewView=findViewById(R.id.share_canvas);
		 previewView.setImageURI(Uri.parse(SharedImageHolder.path));
		 // The preview is the one view with its own click listener; the back, app and share
		 // buttons share this activity's onClick.
		 previewView.setOnClickListener(new ShareClickListener(this));
		 whatsappButton=(ImageView)findViewById(R.id.share_whatsapp_btn);
		 whatsappButton.setOnClickListener(ShareActivity.this);
		 facebookButton=(ImageView)findViewById(R.id.share_facebook_btn);
		 facebookButton.setOnClickListener(ShareActivity.this);
		 instagramButton=(ImageView)findViewById(R.id.share_instagram_btn);
		 instagramButton.setOnClickListener(ShareActivity.this);
		 shareButton=(ImageView)findViewById(R.id.share_share_btn);
		 shareButton.setOnClickListener(ShareActivity.this);
		 adContainer.setOnClickListener(new MarketRateClickListener(ShareActivity.this));
		 
	 }
	 /**
	  * Requests one native ad for the home_native_ad_id unit, with video starting muted; a loaded
	  * ad goes to ShareNativeAdListener and a failed load goes to ShareAdListener.
	  */
	 private void loadNativeAd() {
	        com.google.android.gms.ads.AdLoader.Builder adLoader ;
	            adLoader = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.home_native_ad_id));
	            adLoader.forUnifiedNativeAd(new ShareNativeAdListener(this));

	            VideoOptions videoOptions = new VideoOptions.Builder()
	                    .setStartMuted(true)
	                    .build();

	            com.google.android.gms.ads.formats.NativeAdOptions adOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder()
	                    .setVideoOptions(videoOptions)
	                    .build();

	            adLoader.withNativeAdOptions(adOptions);

	            adLoader.withAdListener(new ShareAdListener(this));
	            adLoader.build().loadAd(new AdRequest.Builder().build());
	       
	    }
	 
	 
	 @Override
	protected void onPause() {
		super.onPause();
	}
	 @Override
	protected void onResume() {
		super.onResume();
	}
	 /**
	  * The layout is set first so initViews can find its views, and the ad request comes after the
	  * views are wired.
	  */
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		
		initViews();
		loadNativeAd();
		
	}
	
	/**
	 * Opens a system chooser for any app that accepts images, without checking that the file
	 * exists.
	 */
	public void shareImage(Context context, String imagePath) {
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("image/*");
    
    // Set the image file path to be shared
    Uri imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(imagePath));
    // The authority is the app's package name plus ".provider", which must match a FileProvider
    // declared for the app; getUriForFile throws for a file outside its configured paths.
    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
    
    // Grant read permission to the sharing app
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    
    // Start the share activity
    context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.str_share)));
}

/**
 * Checks that the target package is installed and that the file exists, showing a short toast if
 * either check fails, before sending the image.
 */
public void shareImageToApp(Context context, String packageName, String imagePath) {
    if (isAppInstalled(context, packageName)) {
        File imageFile = new File(imagePath);
        if (imageFile.exists()) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            // setPackage limits the intent to the one app, even though it is still wrapped in a
            // chooser.
            shareIntent.setPackage(packageName);
            
            // Set the image file path to be shared
            Uri imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imageFile);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            
            // Grant read permission to the sharing app
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.str_share)));
        } else {
            // Image file doesn't exist, handle the error accordingly
            Toast.makeText(context, "File Not Available", Toast.LENGTH_SHORT).show();
        }
    } else {
        // The specified app is not installed, handle the error accordingly
        Toast.makeText(context, "App not Installed", Toast.LENGTH_SHORT).show();
    }
}

	 /**
	  * Frees the last native ad kept in nativeAd; earlier ones are destroyed in
	  * ShareNativeAdListener as they are replaced.
	  */
	 @Override
	protected void onDestroy() {
		super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
	}

	 
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		
		// The back button goes through onBackPressed; each of the three app buttons passes a fixed
		// package name to shareImageToApp, and the share button uses the general chooser.
		switch (v.getId()) {
		case R.id.share_back_btn:
			onBackPressed();
			break;
        case R.id.share_whatsapp_btn:
            shareImageToApp(ShareActivity.this, "com.whatsapp", SharedImageHolder.path);
            break;
            case R.id.share_facebook_btn:
            shareImageToApp(ShareActivity.this, "com.facebook.katana", SharedImageHolder.path);
            break;
            case R.id.share_instagram_btn:
            shareImageToApp(ShareActivity.this, "com.instagram.android", SharedImageHolder.path);
            break;
            case R.id.share_share_btn:
            shareImage(ShareActivity.this, SharedImageHolder.path);
            break;
		}
		
	}
	 
}
