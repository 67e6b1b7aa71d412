/*
 * A gallery event with one loading flag, equal by that flag and hashed as a Boolean. toString uses
 * the name UpdateLoading, so a true instance prints UpdateLoading(isLoading=true).
 */
package app.gallery;

public final class UpdateGalleryLoading extends GalleryEvent {
    public final boolean loading;

    public UpdateGalleryLoading(boolean z) {
        this.loading = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateGalleryLoading)) {
            return false;
        }
        return this.loading == ((UpdateGalleryLoading) obj).loading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.loading);
    }

    @Override
    public final String toString() {
        return new StringBuilder("UpdateLoading(isLoading=").append(this.loading).append(')').toString();
    }
}
