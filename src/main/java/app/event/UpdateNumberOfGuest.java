/*
 * Immutable view action carrying a guest count. equals compares only numberOfGuest, and hashCode
 * is Integer.hashCode of it, which is the int itself, so UpdateNumberOfGuest(4) hashes to 4.
 */
package app.event;

public final class UpdateNumberOfGuest extends ViewAction {
    public final int numberOfGuest;

    public UpdateNumberOfGuest(int numberOfGuest) {
        this.numberOfGuest = numberOfGuest;
    }

    @Override
    public final String toString() {
        return "UpdateNumberOfGuest(numberOfGuest=" + this.numberOfGuest + ')';
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.numberOfGuest);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateNumberOfGuest)) {
            return false;
        }
        return this.numberOfGuest == ((UpdateNumberOfGuest) other).numberOfGuest;
    }
}
