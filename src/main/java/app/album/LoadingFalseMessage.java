/*
 * Field-free UpdateState meaning a loading flag of false; every instance equals every other, and
 * hashCode and toString match LoadingState(false), though equals never matches a LoadingState.
 */
package app.album;

public final class LoadingFalseMessage extends UpdateState {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LoadingFalseMessage)) return false;
        ((LoadingFalseMessage) obj).getClass();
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
