package app.gallery

import g0.v_2
import z0.V_2
import z0.a0_2

internal suspend fun loadPaged(
    source: v_2,
    stateFlow: a0_2,
    flagFlow: V_2<List<Any?>>,
) {
    // Values 0 to 2 pass offset 0; 3 passes the list size plus 4, e.g. 6 items give 10; other
    // values call nothing.
    when (stateFlow.e()) {
        0, 1, 2 -> source.f(
            0,
            0,
        )
        3 -> source.f(
            flagFlow.value.size + 4,
            0,
        )
    }
}
