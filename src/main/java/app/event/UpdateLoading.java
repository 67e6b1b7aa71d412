/*
 * Immutable UI update carrying one loading flag. Two instances are equal exactly when their flags
 * match, and hashCode uses Boolean.hashCode, so true and false hash to different values.
 */
package app.event;


public final class UpdateLoading extends UiUpdate {
    public final boolean isLoading;

    public UpdateLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final String toString() {
        return "UpdateLoading(isLoading=" + this.isLoading + ')';
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateLoading)) {
            return false;
        }
        return this.isLoading == ((UpdateLoading) other).isLoading;
    }
}
