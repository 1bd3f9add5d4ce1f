/*
 * Builds the editor's fonts with Typeface.create from the three generic system families,
 * sans-serif, serif and monospace, in each of four styles. Each call returns a freshly created
 * Typeface, and no state is kept between calls.
 */
package editor;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The editor's eleven text fonts, from the font families that the system has.
 */
public class FontProvider {
    /**
     * Within each style the families come in the order sans-serif, serif, monospace: one to three
     * are normal, four to six bold, seven to nine italic.
     */
    public static Typeface fontOne(Context context) {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public static Typeface fontTwo(Context context) {
        return Typeface.create("serif", Typeface.NORMAL);
    }

    public static Typeface fontThree(Context context) {
        return Typeface.create("monospace", Typeface.NORMAL);
    }

    public static Typeface fontFour(Context context) {
        return Typeface.create("sans-serif", Typeface.BOLD);
    }

    public static Typeface fontFive(Context context) {
        return Typeface.create("serif", Typeface.BOLD);
    }

    public static Typeface fontSix(Context context) {
        return Typeface.create("monospace", Typeface.BOLD);
    }

    public static Typeface fontSeven(Context context) {
        return Typeface.create("sans-serif", Typeface.ITALIC);
    }

    public static Typeface fontEight(Context context) {
        return Typeface.create("serif", Typeface.ITALIC);
    }

    public static Typeface fontNine(Context context) {
        return Typeface.create("monospace", Typeface.ITALIC);
    }

    /**
     * Ten and eleven are the only bold italic fonts, in sans-serif and serif; there is no
     * monospace bold italic entry.
     */
    public static Typeface fontTen(Context context) {
        return Typeface.create("sans-serif", Typeface.BOLD_ITALIC);
    }

    public static Typeface fontEleven(Context context) {
        return Typeface.create("serif", Typeface.BOLD_ITALIC);
    }
}
