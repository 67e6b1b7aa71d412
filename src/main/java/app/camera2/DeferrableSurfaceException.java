/*
 * Checked exception that carries a message and the F_2 surface it concerns.
 */
package app.camera2;

import F.F_2;

public final class DeferrableSurfaceException extends Exception {
    public final F_2 surface;

    public DeferrableSurfaceException(String message, F_2 surface) {
        super(message);
        this.surface = surface;
    }
}
