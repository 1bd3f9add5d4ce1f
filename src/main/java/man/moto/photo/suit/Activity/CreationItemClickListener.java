/*
 * Opens a full-screen, title-less translucent dialog that shows the saved image whose MyCreation
 * list row was tapped. The dialog is sized to the display's full pixel width and height.
 */
package man.moto.photo.suit.Activity;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import man.moto.photo.suit.R;

class CreationItemClickListener implements AdapterView.OnItemClickListener {
    final MyCreation activity;

    CreationItemClickListener(MyCreation activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter.getItemId(position);
        // The tapped row index goes into the static selectedIndex and is then used to look up the
        // path. It must therefore be a valid index into savedPaths, the list MyCreation handed to
        // the adapter.
        MyCreation.selectedIndex = position;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double height = displayMetrics.heightPixels * 1.0;
        double width = displayMetrics.widthPixels * 1.0;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.image_viewnew);
        dialog.getWindow().setLayout((int) width, (int) height);
        // Tapping outside the content closes the dialog. The image is loaded from the stored file
        // path, parsed as a URI.
        dialog.setCanceledOnTouchOutside(true);
        ((ImageView) dialog.findViewById(R.id.fullImage)).setImageURI(Uri.parse(MyCreation.savedPaths.get(MyCreation.selectedIndex)));
        dialog.show();
    }
}
