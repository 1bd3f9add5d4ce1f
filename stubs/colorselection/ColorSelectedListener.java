package colorselection;

/**
 * Stand-in for the colour-picker library's selection listener: told of each colour tapped.
 */
public interface ColorSelectedListener {
    void onColorSelected(int color);
}
