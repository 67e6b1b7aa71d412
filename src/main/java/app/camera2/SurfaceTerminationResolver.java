/*
 * Stores the given completer in one of two slots of an F_2 surface, chosen by mode, while holding
 * the monitor of the surface's a field, and returns a label naming the slot. Mode 0 fills d and
 * labels the call termination; every other mode fills f and labels it close.
 */
package app.camera2;

import F.F_2;
import L1.h_2;
import L1.i_2;

public final class SurfaceTerminationResolver implements i_2 {
    public final int mode;
    public final F_2 surface;

    public SurfaceTerminationResolver(F_2 surface, int mode) {
        this.mode = mode;
        this.surface = surface;
    }

    @Override
    public final Object i(h_2 completer) {
        // Example: modes 1 and -1 both take the close branch.
        switch (this.mode) {
            case 0:
                F_2 terminating = this.surface;
                synchronized (terminating.a) {
                    terminating.d = completer;
                }
                return "DeferrableSurface-termination(" + terminating + ")";
            default:
                F_2 closing = this.surface;
                synchronized (closing.a) {
                    closing.f = completer;
                }
                return "DeferrableSurface-close(" + closing + ")";
        }
    }
}
