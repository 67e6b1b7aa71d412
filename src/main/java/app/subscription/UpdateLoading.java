/*
 * A UiState carrying one loading flag, equal to another UpdateLoading exactly when the flags
 * match.
 */
package app.subscription;

public final class UpdateLoading extends UiState {
    public final boolean isLoading;

    public UpdateLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateLoading) && this.isLoading == ((UpdateLoading) obj).isLoading;
    }

    @Override
    public final int hashCode() {
        // Yields 1231 for true and 1237 for false, so the two values never collide.
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        return "UpdateLoading(isLoading=" + this.isLoading + ")";
    }
}
