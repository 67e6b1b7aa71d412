/*
 * Receives the cancellation callback of a Google Play services Task; onCanceled returns without
 * changing any state.
 */
package app.auth.signin;

import com.google.android.gms.tasks.OnCanceledListener;

import sdk.SdkInstance;

public final class CanceledListener implements OnCanceledListener {
    @Override
    public final void onCanceled() {
        SdkInstance sdkInstance;
        sdkInstance = EventStateHolder.sdkInstance;
    }
}
