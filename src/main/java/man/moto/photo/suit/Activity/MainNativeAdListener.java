/*
 * Native-ad callback for MainActivity: it keeps the newly loaded ad in nativeAd, hides adLayout
 * and shows the ad in the my_template TemplateView.
 */
package man.moto.photo.suit.Activity;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import man.moto.photo.suit.R;
import nativetemplates.NativeTemplateStyle;
import nativetemplates.TemplateView;

class MainNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
	final MainActivity activity;

	MainNativeAdListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
		// The previously held ad is destroyed before its reference is replaced.
		if (activity.nativeAd != null) {
			activity.nativeAd.destroy();
		}
		activity.nativeAd = nativeAd;
		// An empty builder gives the template's default styles.
		NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
		TemplateView template = activity.findViewById(R.id.my_template);
		// adLayout is hidden only after an ad has arrived, so it stays as it was when no ad loads.
		activity.adLayout.setVisibility(View.GONE);
		template.setVisibility(View.VISIBLE);
		template.setStyles(styles);
		template.setNativeAd(nativeAd);
	}
}
