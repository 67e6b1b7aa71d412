/*
 * Immutable holder of one loading flag, compared by value: two instances are equal when their
 * flags match, and the hash is Boolean.hashCode of the flag.
 */
package app.album;

public final class LoadingState {
    public final boolean isLoading;

    public LoadingState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LoadingState)) return false;
        LoadingState loading = (LoadingState) obj;
        return isLoading == loading.isLoading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isLoading);
    }

    @Override
    public final String toString() {
        // For a true flag this gives UpdateLoading(isLoading=true).
        return "UpdateLoading(isLoading=" + isLoading + ')';
    }
}
