/*
 * Holds a token, an EventStateHolder and an F_2 callback, and on invoke takes one of three paths
 * chosen by $onError and token: hand a HapticFeedbackListener built from the token to the holder's
 * m, or pass a LogHomeResponse or LogBrowseResponse wrapping the callback to E_2.v with
 * E_2.b(o_2.a). Every path then returns C_2.a.
 */
package app.auth.signin;

import Dc.o_2;
import Fc.d_2;
import Ta.C_2;
import W3.F_2;
import gb.a_2;
import coroutine.context.E_2;
import coroutine.context.M_2;

public final class SignInInvoker implements a_2 {
    public final String token;
    public final EventStateHolder $service;
    public final F_2 $onSuccess;
    public final boolean $onError = false;

    public SignInInvoker(String token, EventStateHolder service, F_2 onSuccess) {
        this.token = token;
        this.$service = service;
        this.$onSuccess = onSuccess;
    }

    @Override
    public final Object invoke() {
        if (this.$onError) {
            if (this.token != null) {
                HapticFeedbackListener event = new HapticFeedbackListener(
                        this.token);
                this.$service.m(event);

            } else {
                d_2 dispatcher = M_2.a;
                E_2.v(E_2.b(o_2.a), null, 0, new LogHomeResponse(this.$onSuccess, null), 3);
            }
        } else {
            // Taken whenever $onError is false, whatever the token holds.
            d_2 dispatcher = M_2.a;
            E_2.v(E_2.b(o_2.a), null, 0, new LogBrowseResponse(this.$onSuccess, null), 3);
        }

        return C_2.a;
    }
}
