/*
 * Receives each live color selection and discards it, so choosing a color through this callback
 * changes nothing on screen.
 */
package man.moto.photo.suit.Activity;

import colorselection.ColorSelectedListener;

class ColorSelectionListener implements ColorSelectedListener {

    final ManMotoActivity activity;

    ColorSelectionListener(ManMotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        // No op.
    }
}
