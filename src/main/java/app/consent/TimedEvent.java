package app.consent;

// A name together with the elapsed realtime at which it was created.
public final class TimedEvent {

    public final String name;

    public final long createdTime;

    public TimedEvent(AppMeasurementImpl host, String name) {
        this.name = name;
        // Uses elapsed realtime, so wall-clock changes do not shift the creation time.
        this.createdTime = host.getClock().elapsedRealtime();
    }
}
