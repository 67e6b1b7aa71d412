/*
 * An update event carrying one loading flag, with equality, hashing and a string form all based on
 * that value.
 */
package app.auth.ui;


public final class UpdateLoading extends UpdateEvent {
    public final boolean loading;

    public UpdateLoading(boolean z) {
        this.loading = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateLoading)) {
            return false;
        }
        UpdateLoading updateLoading = (UpdateLoading) obj;
        // Two events are equal exactly when their flags match, which keeps equals consistent with
        // hashCode.
        return this.loading == updateLoading.loading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.loading);
    }

    @Override
    public final String toString() {
        // Prints like UpdateLoading(loading=true), with the closing parenthesis appended as a
        // char.
        return new StringBuilder("UpdateLoading(loading=").append(this.loading).append(')').toString();
    }
}
