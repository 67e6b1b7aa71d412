/*
 * Disposable effect result whose dispose does nothing, for effects without cleanup.
 */
package app.album;

public final class EmptyCallback implements androidx.compose.runtime.DisposableEffectResult {

    @Override
    public final void dispose() {}
}
