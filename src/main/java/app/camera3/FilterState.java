package app.camera3;

import z0.P_2;
import z0.d0_2;

/**
 * Holds observable photo, size and selected state, each starting as null.
 */
public final class FilterState {
    public final d0_2 photoState;
    public final d0_2 sizeState;
    public final d0_2 selectedState;

    public FilterState() {
        P_2 policy = P_2.f;
        this.photoState = z0.d_2.P(null, policy);
        // This boolean state is created but not stored, so nothing here can read it.
        z0.d_2.P(Boolean.FALSE, policy);
        this.selectedState = z0.d_2.P(null, policy);
        this.sizeState = z0.d_2.P(null, policy);
        z0.d_2.Q(Boolean.TRUE);
    }

    public final Float getSize() {
        return (Float) this.sizeState.getValue();
    }
}
