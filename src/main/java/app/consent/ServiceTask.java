/*
 * Carries an owner, up to three untyped arguments and a timestamp so one Runnable can defer
 * screen-tracking work; kind picks the branch and fixes how owner and the arguments are cast. Kind
 * 0 updates the active screen on a ServiceHolder's impl, kind 1 forwards to a ScreenEventListener,
 * and any other kind logs a screen_view event through a ScreenViewSource. Arguments of the wrong
 * type for the kind fail with a ClassCastException when run.
 */
package app.consent;

import android.os.Bundle;

/**
 * Runnable that performs one of several deferred operations, selected by {@code kind}.
 */
public final class ServiceTask implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final long timestamp;

    public ServiceTask(Object owner, Object firstArg, Object secondArg, Object thirdArg, long timestamp, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String str = (String) this.firstArg;
                ServiceHolder serviceHolder = (ServiceHolder) this.owner;
                // With no screen name, only the id changes: it is set to secondArg and the screen
                // cleared, but just when no id is active or the active id already equals
                // secondArg; a different active id is left as is.
                if (str == null) {
                    AppMeasurementImpl appMeasurementImpl = serviceHolder.impl;
                    appMeasurementImpl.getScheduler().checkThread();
                    String str2 = appMeasurementImpl.activeScreenId;
                    if (str2 == null || str2.equals((String) this.secondArg)) {
                        appMeasurementImpl.activeScreenId = (String) this.secondArg;
                        appMeasurementImpl.activeScreen = null;
                        return;
                    }
                    return;
                }
                // With a name, a ScreenEvent is built from timestamp, thirdArg and the name, and
                // both id and screen are replaced whatever the current id is.
                ScreenEvent screenEvent = new ScreenEvent(this.timestamp, (String) this.thirdArg, str);
                AppMeasurementImpl appMeasurementImpl2 = serviceHolder.impl;
                appMeasurementImpl2.getScheduler().checkThread();
                String str3 = appMeasurementImpl2.activeScreenId;
                if (str3 != null) {
                    str3.equals((String) this.secondArg);
                }
                appMeasurementImpl2.activeScreenId = (String) this.secondArg;
                appMeasurementImpl2.activeScreen = screenEvent;
                return;
            case 1:
                Object obj = this.thirdArg;
                long j = this.timestamp;
                ((ScreenEventListener) this.owner).handleEvent(j, obj, (String) this.firstArg, (String) this.secondArg);
                return;
            default:
                Bundle bundle = (Bundle) this.firstArg;
                // screen_name and screen_class are removed from the caller's own bundle before the
                // event params are built.
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                ScreenViewSource screenViewSource = (ScreenViewSource) this.owner;
                Object obj2 = screenViewSource.app;
                EventBundler eventBundler = ((AppContext) obj2).eventBundler;
                AppContext.checkCreated(eventBundler);
                // The built params, not the stripped input bundle, go to logScreenView along with
                // secondArg and thirdArg as the two ScreenEvents.
                Bundle params = eventBundler.buildEventParams("screen_view", bundle, null, false);
                screenViewSource.logScreenView((ScreenEvent) this.secondArg, (ScreenEvent) this.thirdArg, this.timestamp, true, params);
                return;
        }
    }
}
