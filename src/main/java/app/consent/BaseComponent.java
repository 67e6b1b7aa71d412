package app.consent;

// Component bound to an AppMeasurementImpl host.
public abstract class BaseComponent extends F.AppComponent {
    public final AppMeasurementImpl host;

    public BaseComponent(AppMeasurementImpl host) {
        super(host.appContext);
        this.host = host;
    }
}
