package functions

/**
 * A suspend lambda as lowered code passes it around: (argument, continuation) -> result, the JVM
 * shape of a one-argument suspend lambda such as a LaunchedEffect block.
 */
typealias SuspendFunction2 = Function2<Any?, Any?, Any?>
