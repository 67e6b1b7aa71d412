/*
 * BaseEventState carrying one loading flag, compared by value: equal when flags match, hashed with
 * Boolean.hashCode, and printed as UpdateLoading(isLoading=true) or
 * UpdateLoading(isLoading=false).
 */
package app.album;



public final class UpdateLoading extends BaseEventState {
    public final boolean isLoading;

    public UpdateLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UpdateLoading)) return false;
        UpdateLoading loading = (UpdateLoading) obj;
        return isLoading == loading.isLoading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isLoading);
    }

    @Override
    public final String toString() {
        // The StringBuilder output is the same text LoadingState builds by concatenation.
        return new StringBuilder("UpdateLoading(isLoading=").append(isLoading).append(')').toString();
    }
}
