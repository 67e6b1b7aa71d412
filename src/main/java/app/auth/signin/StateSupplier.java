/*
 * Zero-argument function over an EventStateHolder whose result depends on variant. Variant 0
 * returns loginHelper. Any other value sends an UpdateSignInFailed built with null to lazyDelegate
 * and returns C_2.a.
 */
package app.auth.signin;

import Ta.C_2;
import gb.a_2;

public final class StateSupplier implements a_2 {
    public final int variant;
    public final EventStateHolder stateHolder;

    public StateSupplier(EventStateHolder eventStateHolder, int i) {
        this.variant = i;
        this.stateHolder = eventStateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.stateHolder.loginHelper;
            default:
                UpdateSignInFailed updateSignInFailed = new UpdateSignInFailed(null);
                this.stateHolder.lazyDelegate(updateSignInFailed);
                return C_2.a;
        }
    }
}
