/*
 * Event with no fields: any two instances are equal, and all share the hash
 * Boolean.hashCode(true), which keeps hashCode consistent with equals.
 */
package app.auth.signin;

public final class UpdateSignInOption extends UpdateEvent {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateSignInOption)) {
            return false;
        }
        ((UpdateSignInOption) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "UpdateSignInOption(signInOption=true)";
    }
}
