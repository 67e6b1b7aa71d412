/*
 * Value event carrying one loading flag. Two instances are equal exactly when their isLoading
 * values match, and hashCode follows the same value.
 */
package app.auth.signin;

public final class UpdateLoading extends UpdateEvent {

    public final boolean isLoading;

    public UpdateLoading(boolean z) {
        this.isLoading = z;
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
        return this.isLoading == updateLoading.isLoading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        // For example, new UpdateLoading(true) prints as UpdateLoading(isLoading=true).
        return new StringBuilder("UpdateLoading(isLoading=").append(this.isLoading).append(')').toString();
    }
}
