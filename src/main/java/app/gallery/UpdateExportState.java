/*
 * A gallery event that holds one export flag. Two instances are equal when their flags match, the
 * hash is Boolean's, and a true instance prints as UpdateExportState(isExporting=true).
 */
package app.gallery;

public final class UpdateExportState extends GalleryEvent {
    public final boolean exporting;

    public UpdateExportState(boolean z) {
        this.exporting = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateExportState)) {
            return false;
        }
        return this.exporting == ((UpdateExportState) obj).exporting;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.exporting);
    }

    @Override
    public final String toString() {
        return new StringBuilder("UpdateExportState(isExporting=").append(this.exporting).append(')').toString();
    }
}
