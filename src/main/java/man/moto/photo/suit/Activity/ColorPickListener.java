/*
 * Applies the color chosen in the color dialog as the activity's background image color, dropping
 * any background drawable resource; the full palette argument is ignored.
 */
package man.moto.photo.suit.Activity;

import android.content.DialogInterface;

import colordialog.ColorDialogListener;

class ColorPickListener implements ColorDialogListener {

    final ManMotoActivity activity;

    ColorPickListener(ManMotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChosen(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        activity.backgroundImage.setBackgroundResource(0);

        activity.backgroundImage.setBackgroundColor(selectedColor);
    }
}
