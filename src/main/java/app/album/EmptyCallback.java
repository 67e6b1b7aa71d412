package app.album;

public final class EmptyCallback implements z0.E_2 {

    /**
     * The body is empty, so calling this has no effect.
     */
    @Override
    public final void a() {}
}
