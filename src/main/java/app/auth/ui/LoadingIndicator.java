/*
 * A shared stateless function that calls w0.O1_2.a with the first argument cast to z0.p_2. The
 * exception is when the second argument's low two bits equal 2 and G() is true; then it calls V()
 * instead.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingIndicator implements Function2 {
    public static final LoadingIndicator INSTANCE = new LoadingIndicator();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        z0.p_2 composer = (z0.p_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.G()) {
            w0.O1_2.a(null, T0.u_2.d, 0.0f, 0L, 0, composer, 48, 29);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
