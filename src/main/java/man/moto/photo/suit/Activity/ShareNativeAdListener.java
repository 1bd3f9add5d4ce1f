package man.moto.photo.suit.Activity;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import man.moto.photo.suit.R;
import nativetemplates.NativeTemplateStyle;
import nativetemplates.TemplateView;

/**
 * Shows the loaded native ad in ShareActivity's template view, replacing any ad held before.
 */
class ShareNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
	final ShareActivity activity;

	ShareNativeAdListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
		// The ad held so far is destroyed before its reference is overwritten. onDestroy makes the
		// same call on the last one.
		if (activity.nativeAd != null) {
			activity.nativeAd.destroy();
		}
		activity.nativeAd = nativeAd;
		NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
		TemplateView template = activity.findViewById(R.id.my_template);
		template.setVisibility(View.VISIBLE);
		template.setStyles(styles);
		template.setNativeAd(nativeAd);
	}
}
