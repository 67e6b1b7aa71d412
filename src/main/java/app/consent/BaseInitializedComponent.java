/*
 * Host-side component base whose constructor and one-time initialize keep two counters on the
 * host: componentCount for each constructed component and initializedCount for each one that
 * finishes initialize.
 */
package app.consent;

// Host-bound component that registers itself on the host and can be initialized only once.
public abstract class BaseInitializedComponent extends BaseComponent {
    public boolean initialized;

    public BaseInitializedComponent(AppMeasurementImpl host) {
        super(host);
        this.host.componentCount++;
    }

    public abstract void onInitialize();

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // If onInitialize throws, neither the host count nor the flag changes, so initialize can
        // be called again.
        onInitialize();
        AppMeasurementImpl host = this.host;
        host.initializedCount++;
        this.initialized = true;
    }
}
