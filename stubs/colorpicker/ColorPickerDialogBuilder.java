/*
 * Draws no colour wheel: the dialog is a grid of density evenly spaced full-brightness hues, at
 * most six per row. wheelType is ignored, unlike the library, where the wheel type and density
 * shape a drawn wheel.
 */
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

import colordialog.ColorDialogListener;
import colorselection.ColorSelectedListener;
import colorwheel.ColorWheel;

/**
 * Small replacement for the colour-picker library (not served): a dialog with a grid of `density`
 * hues round the colour wheel; a tap selects one, OK hands the selection (at first the initial
 * colour) to the positive listener, and the negative button only closes.
 */
public class ColorPickerDialogBuilder {
    private final Context context;
    private final AlertDialog.Builder builder;
    private int selectedColor;
    private int density = 8;
    private ColorSelectedListener selectedListener;
    private Integer[] colors;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        selectedColor = color;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorWheel.WheelType wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(ColorSelectedListener listener) {
        selectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, final ColorDialogListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onColorChosen(dialog, selectedColor, colors);
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        final GridLayout grid = new GridLayout(context);
        grid.setColumnCount(Math.min(density, 6));
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        colors = new Integer[density];
        for (int i = 0; i < density; i++) {
            final int color = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
            colors[i] = color;
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedColor = color;
                    for (int j = 0; j < grid.getChildCount(); j++) {
                        grid.getChildAt(j).setAlpha(grid.getChildAt(j) == v ? 1f : 0.5f);
                    }
                    if (selectedListener != null) {
                        selectedListener.onColorSelected(color);
                    }
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(4, 4, 4, 4);
            grid.addView(swatch, params);
        }
        builder.setView(grid);
        return builder.create();
    }
}
