package app.event;

/**
 * Event carrying whether guests may view the gallery; equality depends only on that flag.
 */
public final class UpdateGuestCanViewGallery extends ViewAction {

    public final boolean canView;

    public UpdateGuestCanViewGallery(boolean canView) {
        this.canView = canView;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) return true;

        if (!(other instanceof UpdateGuestCanViewGallery)) return false;

        UpdateGuestCanViewGallery updateGuestCanViewGallery = (UpdateGuestCanViewGallery) other;

        return canView == updateGuestCanViewGallery.canView;
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares only canView.
        return Boolean.hashCode(canView);
    }

    @Override
    public String toString() {
        return "UpdateGuestCanViewGallery(canView=" + canView + ')';
    }
}
