/*
 * Counts each constructed component on the AppContext and guards a one-time initialize whose
 * outcome depends on the subclass hook.
 */
package app.consent;

// Component that registers itself on the AppContext and can be initialized only once.
public abstract class InitializedComponent extends ComponentBase {
    public boolean initialized;

    public InitializedComponent(AppContext AppContext) {
        super(AppContext);
        ((AppContext) this.appContext).componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!onInitialize()) {
            ((AppContext) this.appContext).startServices();
            this.initialized = true;
        }
    }

    public abstract boolean onInitialize();
}
