package functions

/**
 * A one-argument callback as lowered code passes it around.
 */
typealias Callback = Function1<Any?, Any?>
