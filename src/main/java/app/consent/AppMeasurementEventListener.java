/*
 * Adapts the EventLogger interface to a remote zzci listener: each logEvent call is passed
 * straight to zze, and a RemoteException is caught instead of propagating. On failure the error
 * goes to the logger of the service's AppContext, or is dropped silently when that context is
 * null.
 */
package app.consent;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzci;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/**
 * Forwards logged events to a remote zzci listener.
 */
public final class AppMeasurementEventListener implements EventLogger {

    public final zzci listener;
    public final AppMeasurementDynamiteService service;

    public AppMeasurementEventListener(AppMeasurementDynamiteService service, zzci listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void logEvent(String name, String params, Bundle origin, long timestamp) {
        try {
            this.listener.zze(name, params, origin, timestamp);
        } catch (RemoteException e) {
            AppContext appContext = this.service.a;
            if (appContext != null) {
                AppLogger appLogger = appContext.logger;
                // The logger must pass the initialization check before its error log is used.
                AppContext.checkInitialized(appLogger);
                appLogger.errorLog.logWithArg(e, "Event listener threw exception");
            }
        }
    }
}
