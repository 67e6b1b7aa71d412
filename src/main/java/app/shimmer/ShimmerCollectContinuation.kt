/*
 * Hands state.brush a kind-0 ShimmerFlowCollector aimed at area, which copies each differing
 * S0.d_2 value into area.shimmerBounds and recomputes bounds.
 */
package app.shimmer

import Bc.k0_2
import S0.d_2
import yc.D_2

class ShimmerCollectContinuation(
    val state: ShimmerState,
    val area: ShimmerStateHolder,
) : suspend (D_2) -> Unit {
    override suspend fun invoke(scope: D_2) {
        val c: k0_2<d_2> = state.brush
        val h_ =
            ShimmerFlowCollector(
                target = area,
                kind = 0,
            )
        c.b(h_)
    }
}
