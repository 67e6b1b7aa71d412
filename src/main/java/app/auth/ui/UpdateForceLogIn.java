/*
 * A field-less update event that always stands for forceLogin true. Every instance equals every
 * other, hashes as Boolean true and prints a fixed string.
 */
package app.auth.ui;

public final class UpdateForceLogIn extends UpdateEvent {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateForceLogIn)) {
            return false;
        }
        ((UpdateForceLogIn) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "UpdateForceLogIn(forceLogin=true)";
    }
}
