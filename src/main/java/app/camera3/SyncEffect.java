package app.camera3;

import android.content.Context;

import yc.D_2;

import z0.E_2;

/**
 * An effect that launches ReleaseCameraCoroutine in the given scope each time a() is called.
 */
public final class SyncEffect implements E_2 {
    public final D_2 scope;
    public final photos.PhotoRef repository;
    public final int limit;
    public final Context context;

    public SyncEffect(D_2 scope, photos.PhotoRef repository, int limit, Context context) {
        this.scope = scope;
        this.repository = repository;
        this.limit = limit;
        this.context = context;
    }

    @Override
    public final void a() {
        // The trailing 3 marks the context and start arguments as defaults, so null and 0 stand
        // for those defaults.
        yc.E_2.v(this.scope, null, 0, new ReleaseCameraCoroutine(this.repository, this.limit, this.context, null), 3);
    }
}
