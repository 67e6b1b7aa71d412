package app.gallery

import w0.e2_2
import z0.V_2

/**
 * Single read of the flag; a false value skips source.f() entirely.
 */
internal suspend fun waitForFlagOnce(
    source: e2_2,
    flagFlow: V_2<Boolean>,
) {
    if (flagFlow.value) source.f()
}
