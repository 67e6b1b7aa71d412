/*
 * Field-free BaseEventState standing for a false loading flag; all instances are equal, and
 * hashCode and toString match UpdateLoading(false), though equals never matches an UpdateLoading.
 */
package app.album;

public final class UpdateLoadingFalse extends BaseEventState {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UpdateLoadingFalse)) return false;
        ((UpdateLoadingFalse) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "UpdateLoading(isLoading=" + false + ')';
    }
}
