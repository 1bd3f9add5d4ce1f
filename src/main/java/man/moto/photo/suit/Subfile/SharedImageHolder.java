package man.moto.photo.suit.Subfile;

import android.graphics.Bitmap;

/**
 * Hands images between the screens: the free-crop cut-out (bitmap), the framed photo
 * (photoBitmap), the editor's capture (resultBitmap) and the path where it was saved (path).
 */
public class SharedImageHolder {
    public static Bitmap bitmap;
    public static Bitmap photoBitmap;
    public static Bitmap resultBitmap;
    public static String path;
}
