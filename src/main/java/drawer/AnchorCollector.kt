package drawer

import kotlinx.coroutines.flow.FlowCollector

/**
 * Settles the drawer on the anchor computed from the current offset and the fling velocity.
 */
class AnchorCollector(
    val state: DrawerStateHolder,
    val velocity: Float
) : FlowCollector<Map<Float, DrawerValue>> {

    override suspend fun emit(value: Map<Float, DrawerValue>) {
        // Assumes the current value has an anchor in the map; this throws otherwise.
        val lastAnchor = offsetOf(state.currentValue, value)!!
        val target = computeTarget(
            state.offset.value,
            lastAnchor,
            value.keys,
            state.thresholds,
            velocity,
            state.velocityThreshold
        )
        val targetState = value[target]
        // A target with no state, or a vetoed change, falls back to the previous anchor instead of
        // moving.
        if (targetState != null && state.confirmStateChange(targetState)) {
            state.animateTo(targetState)
        } else {
            // The change was vetoed, so return to the previous anchor
            state.animateInternalToOffset(lastAnchor, state.animationSpec)
        }
    }
}
