package app.gallery

import w0.e2_2
import z0.V_2

/**
 * Reads the flag once; source.f() runs only if it is already true.
 */
internal suspend fun waitForFlag(
    source: e2_2,
    flagFlow: V_2<Boolean>,
) {
    if (flagFlow.value) {
        source.f()
    }
}
