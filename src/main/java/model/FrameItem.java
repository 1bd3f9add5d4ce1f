package model;

/**
 * One list item: a drawable resource id, shown as the item's image.
 */
public class FrameItem {
    private final int resId;

    public FrameItem(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    public int getImageId() {
        return resId;
    }
}
