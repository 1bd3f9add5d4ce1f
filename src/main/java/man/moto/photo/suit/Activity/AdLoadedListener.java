/*
 * Once the banner ad finishes loading, places the given AdView into the activity's banner layout,
 * so nothing shows there until a load succeeds.
 */
package man.moto.photo.suit.Activity;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import man.moto.photo.suit.R;

class AdLoadedListener extends AdListener {

    final ManMotoActivity activity;
    final AdView adView;

    AdLoadedListener(ManMotoActivity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        LinearLayout adLayout = (LinearLayout) activity.findViewById(R.id.man_moto_banner_ad_layout);
        // Clearing first means a later load of the same AdView is not added a second time to the
        // layout it already sits in.
        adLayout.removeAllViews();
        adLayout.addView(adView);
    }
}
