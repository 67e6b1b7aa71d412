/*
 * Picks one of several behaviors over a shared list by kind. It can call each item as a
 * one-argument function, place each item as a Placeable at the origin, or read the item at a
 * numeric index. The placement kinds differ only in which Placeable placement method they use.
 */
package app.ads

import androidx.compose.ui.layout.Placeable

class ListItemDispatcher(val kind: Int, val items: List<*>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when(kind) {
            4 -> {
                // Forwards the argument to every callback in the list
                var argument = value
                // Every item must be a Function1. Any other item throws a ClassCastException when
                // its turn comes, after the earlier callbacks have already run.
                for (item in items) (item as Function1<Any?, Any?>).invoke(argument)
                return Unit
            }

            // The index kinds read the item, which checks the bounds, then drop the value, so
            // invoke returns null.
            12 -> {
                var index: Int = (value as Number).toInt()
                items[index]
            }

            6 -> {
                val scope = value as Placeable.PlacementScope
                var index = 0
                while (index < items.size) {
                    with(scope) { (items[index] as Placeable).placeRelative(0, 0) }
                    index ++
                }
                return Unit
            }

            14 -> {
                var index: Int = (value as Number).toInt()
                items[index]
            }

            0, 1, 2, 3, 7, 13, 15, 16, 17 -> {
                var index: Int = (value as Number).toInt()
                items[index]
            }

            // place ignores layout direction, while placeRelative in the other placement kinds
            // mirrors the x position in right-to-left layouts.
            8, 11 -> {
                var scope = value as Placeable.PlacementScope
                for (placeable in items) {
                    with(scope) { (placeable as Placeable).place(0, 0) }
                }
                return Unit
            }

            5 -> {
                var scope: Placeable.PlacementScope = value as Placeable.PlacementScope
                for (placeable in items) {
                    with(scope) { (placeable as Placeable).placeRelative(0, 0) }
                }
                return Unit
            }

            9 -> {
                var scope = value as Placeable.PlacementScope
                for (placeable in items) {
                    // Each item is placed inside its own graphics layer.
                    with(scope) { (placeable as Placeable).placeRelativeWithLayer(0, 0) }
                }
                return Unit
            }

            10 -> {
                var scope = value as Placeable.PlacementScope
                for (placeable in items) {
                    with(scope) { (placeable as Placeable).placeRelative(0, 0) }
                }
                return Unit
            }

            else -> {
                var index: Int = (value as Number).toInt()
                items[index]
            }
        }
        return null
    }

}
