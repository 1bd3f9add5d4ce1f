/*
 * Opens this app's store listing through the market: scheme. If no app handles that scheme, it
 * falls back to the same listing over http.
 */
package man.moto.photo.suit.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MarketRateClickListener implements View.OnClickListener {
    final ShareActivity activity;

    MarketRateClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }

    }
}
