package app.imagepicker

import w0.e2_2

/**
 * Same shape as firstSuspendCall: awaits upstream.c() and nothing else.
 */
suspend fun secondSuspendCall(upstream: e2_2) {

    upstream.c()
}
