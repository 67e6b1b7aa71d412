package app.imagepicker

import w0.e2_2

/**
 * Suspends until the call on the given upstream returns; adds no other work.
 */
suspend fun firstSuspendCall(upstream: e2_2) {

    upstream.c()
}
