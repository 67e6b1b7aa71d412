/*
 * Immutable value carrying one flag, isFirstOpen, with equality, hash and text built from it
 * alone.
 */
package app.home;

import java.lang.StringBuilder;

public final class InitState {
    public final boolean isFirstOpen;

    public InitState(boolean z) {
        super();
        this.isFirstOpen = z;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        if (this == object) {
            return true;
        }
        if (!(object instanceof InitState)) {
            return false;
        }
        // Two instances are equal exactly when their flags match; for example, InitState(true)
        // equals another InitState(true) and prints as Init(isFirstOpen=true).
        if (this.isFirstOpen != ((InitState)object).isFirstOpen) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFirstOpen);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Init(isFirstOpen=").append(this.isFirstOpen).append(')').toString();
    }
}
