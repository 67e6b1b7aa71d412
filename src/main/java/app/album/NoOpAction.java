package app.album;

public final class NoOpAction implements gb.a_2 {

    /**
     * Shared single instance. invoke has no effect and returns Ta.C_2.a.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {

        return Ta.C_2.a;
    }
}
