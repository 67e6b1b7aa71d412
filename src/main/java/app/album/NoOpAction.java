package app.album;

public final class NoOpAction implements kotlin.jvm.functions.Function0<Object> {

    /**
     * Shared single instance. invoke has no effect and returns kotlin.Unit.INSTANCE.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {

        return kotlin.Unit.INSTANCE;
    }
}
