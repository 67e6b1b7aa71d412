/*
 * A singleton GallerySection labelled "Music". Equality is by type, so any MusicSection equals
 * INSTANCE, and hashCode returns a fixed constant to match.
 */
package app.gallery;

public final class MusicSection extends GallerySection {
    public static final MusicSection INSTANCE = new MusicSection();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicSection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -548824268;
    }

    @Override
    public final String toString() {
        return "Music";
    }
}
