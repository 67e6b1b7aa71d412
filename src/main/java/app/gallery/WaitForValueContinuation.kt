package app.gallery

import w0.e2_2
import z0.V_2

/**
 * Calls source.f() only when the flow already holds a non-null value; otherwise returns without
 * calling it.
 */
internal suspend fun waitForValue(
    source: e2_2,
    stateFlow: V_2<ImageModelDisplay?>,
) {
    if (stateFlow.value != null) {
        source.f()
    }
}
