/*
 * Holds snapshot state for the filter UI: a photo range, a selected camera and a Float size. Each
 * starts as null and is written by the coroutines in this package.
 */
package app.camera3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class FilterState {
    public final MutableState photoState;
    public final MutableState sizeState;
    public final MutableState selectedState;

    public FilterState() {
        // Structural equality means writing a value equal to the current one does not count as a
        // change.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        this.photoState = SnapshotStateKt.mutableStateOf(null, policy);
        SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
        this.selectedState = SnapshotStateKt.mutableStateOf(null, policy);
        this.sizeState = SnapshotStateKt.mutableStateOf(null, policy);
        SnapshotStateKt.mutableStateOf(Boolean.TRUE, policy);
    }

    /**
     * Returns null until a size is written. The cast throws if a non-Float is stored.
     */
    public final Float getSize() {
        return (Float) this.sizeState.getValue();
    }
}
