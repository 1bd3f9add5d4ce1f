package colordialog;

import android.content.DialogInterface;

/**
 * Stand-in for the colour-picker library's OK listener: receives the chosen colour and all the
 * colours that the dialog offered.
 */
public interface ColorDialogListener {
    void onColorChosen(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
