/*
 * Builds, once when the class loads, a table indexed by SignInType ordinal for switch statements:
 * FACEBOOK maps to 1, GOOGLE to 2, and every other constant stays 0.
 */
package app.auth.signin;

import photography.event.photo.sharing.core.ui.features.signin.SignInType;

public abstract class SignInTypeMap {
    public static final int[] $SwitchMap$photography$event$photo$sharing$core$ui$features$signin$SignInType;

    static {
        int[] ordinals = new int[SignInType.values().length];
        // Each entry sits in its own try, so a constant missing at run time only leaves its own
        // slot at 0.
        try {
            ordinals[SignInType.FACEBOOK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SignInType.GOOGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$photography$event$photo$sharing$core$ui$features$signin$SignInType = ordinals;
    }
}
