/*
 * An ImagePickerEvent carrying one boolean for the uploading state. Equality and hashing use only
 * that value, so two instances with the same flag compare equal and hash alike.
 */
package app.imagepicker;

public final class UpdateUploadState extends ImagePickerEvent {

    public final boolean isUploading;

    public UpdateUploadState(final boolean isUploading) {
        this.isUploading = isUploading;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateUploadState)) return false;
        final UpdateUploadState that = (UpdateUploadState) other;
        return isUploading == that.isUploading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isUploading);
    }

    @Override
    public final String toString() {
        // For example, true gives "UpdateUploadState(isUploading=true)".
        return "UpdateUploadState(isUploading=" + isUploading + ')';
    }
}
