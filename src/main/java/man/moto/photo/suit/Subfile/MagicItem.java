/*
 * Immutable holder for one entry's name, image and path strings, set in the constructor and read
 * through getters. No parsing or checks happen here.
 */
package man.moto.photo.suit.Subfile;

/**
 * One entry of the photo server's "magic" list.
 */
public class MagicItem {
    private final String name;
    private final String image;
    private final String path;

    public MagicItem(String name, String image, String path) {
        this.name = name;
        this.image = image;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPath() {
        return path;
    }
}
