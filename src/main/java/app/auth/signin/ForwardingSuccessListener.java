/*
 * Google Play services success listener that passes each task result straight to a Kotlin
 * Function1. The variant chosen at construction picks a switch branch in onSuccess, but all
 * branches call the same callback with the same object, so behaviour does not depend on it.
 */
package app.auth.signin;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class ForwardingSuccessListener implements OnSuccessListener {
    /**
     * Any int is accepted; values outside 0 to 8, negatives included, reach the default branch.
     */
    public final int variant;
    /**
     * Receives the task result unchanged, including null.
     */
    public final Function1 callback;

    public ForwardingSuccessListener(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    // Every variant hands the result to the callback.
    @Override
    public final void onSuccess(Object obj) {
        switch (this.variant) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            case 2:
                this.callback.invoke(obj);
                return;
            case 3:
                this.callback.invoke(obj);
                return;
            case 4:
                this.callback.invoke(obj);
                return;
            case 5:
                this.callback.invoke(obj);
                return;
            case 6:
                this.callback.invoke(obj);
                return;
            case 7:
                this.callback.invoke(obj);
                return;
            case 8:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
