package functions

/**
 * A lowered composable with a receiver and one argument: (receiver, argument, composer, changed).
 */
typealias ComposableSlot = Function4<Any?, Any?, Any?, Any?, Any?>
