/*
 * Runs one of several metadata operations against the AppMeasurementImpl held by a ServiceHolder,
 * chosen by the action code given at construction. Every branch first calls ensureInitialized;
 * actions 1 and 2 also check that they are on the scheduler's thread and that the impl is ready
 * before using the payload.
 */
package app.consent;

import com.google.android.gms.common.internal.M_2;

public final class DispatchRunnable implements Runnable {
    public final int action;
    public final AppMetadata payload;
    public final ServiceHolder target;

    public DispatchRunnable(ServiceHolder serviceHolder, AppMetadata appMetadata, int i) {
        this.action = i;
        this.target = serviceHolder;
        this.payload = appMetadata;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // Action 0 passes the payload to updateMetadata with no further checks.
            case 0:
                ServiceHolder serviceHolder = this.target;
                AppMeasurementImpl appMeasurementImpl = serviceHolder.impl;
                appMeasurementImpl.ensureInitialized();
                appMeasurementImpl.updateMetadata(this.payload);
                return;
            case 1:
                ServiceHolder serviceHolder2 = this.target;
                AppMeasurementImpl appMeasurementImpl2 = serviceHolder2.impl;
                appMeasurementImpl2.ensureInitialized();
                AppMeasurementImpl appMeasurementImpl3 = serviceHolder2.impl;
                appMeasurementImpl3.getScheduler().checkThread();
                appMeasurementImpl3.checkReady();
                M_2.e(this.payload.packageName);
                appMeasurementImpl3.handleMetadata(this.payload);
                return;
            case 2:
                ServiceHolder serviceHolder3 = this.target;
                AppMeasurementImpl appMeasurementImpl4 = serviceHolder3.impl;
                appMeasurementImpl4.ensureInitialized();
                AppMeasurementImpl appMeasurementImpl5 = serviceHolder3.impl;
                appMeasurementImpl5.getScheduler().checkThread();
                appMeasurementImpl5.checkReady();
                M_2.e(this.payload.packageName);
                // Action 2 parses consent from the payload's userProperty string, with 100 passed
                // to parse.
                ConsentSettings consent = ConsentSettings.parse(100, this.payload.userProperty);
                String str = this.payload.packageName;
                // The stored consent is read before setConsent replaces it; otherwise the
                // comparison below would compare the new settings with themselves.
                ConsentSettings consentSettings = appMeasurementImpl5.getConsent(str);
                appMeasurementImpl5.getLogger().debugLog.logWithArgs(str, "Setting consent, package, consent", consent);
                appMeasurementImpl5.setConsent(str, consent);
                // Only the consent types present in the new settings are compared, and metadata is
                // updated only when one of them changed, so identical consent is stored but
                // updateMetadata is skipped.
                if (consent.differsFrom(consentSettings, (ConsentType[]) consent.states.keySet().toArray(new ConsentType[0]))) {
                    appMeasurementImpl5.updateMetadata(this.payload);
                    return;
                }
                return;
            // Any other action code, not just 3, falls through to processMetadata.
            default:
                ServiceHolder serviceHolder4 = this.target;
                AppMeasurementImpl appMeasurementImpl6 = serviceHolder4.impl;
                appMeasurementImpl6.ensureInitialized();
                serviceHolder4.impl.processMetadata(this.payload);
                return;
        }
    }
}
