package app.imagepicker

import w0.e2_2

/**
 * Same shape as the other two: awaits upstream.c() and returns.
 */
suspend fun thirdSuspendCall(upstream: e2_2) {

    upstream.c()
}
