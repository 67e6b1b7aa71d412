/*
 * Places a placeable when invoked with a placement scope, running one of two routines chosen by
 * which constructor set kind. Kind 0 places it at the position that the owner's alignment returns
 * for the placeable's packed size and the stored offset, with left-to-right direction fixed. Kind
 * 1 places it at 0, 0 and, when coordinates exist, works out the node's position against its
 * target coordinates and stores bounds of the stored size. Changed bounds are then passed to every
 * entry of element.g. The offset field is a position input in kind 0 but is read as a size in kind
 * 1.
 */
package search.ui

class PlacementLambda : kotlin.jvm.internal.Lambda<Unit>, Function1<Any?, Unit> {
    /**
     * Set to 0 by the q_2 constructor and to 1 by the Y_2 constructor; invoke takes the second
     * branch for any value other than 0.
     */
    val kind: Int
    /**
     * Holds a q_2 when kind is 0 and a Y_2 when kind is 1; invoke casts it by kind without
     * checking, so the two must stay paired.
     */
    val owner: Any
    val placeable: j1.a0_2
    val offset: Long

    constructor(alignmentOwner: q_2, placeable: j1.a0_2, offset: Long) : super(1) {
        kind = 0
        owner = alignmentOwner
        this.placeable = placeable
        this.offset = offset
    }

    constructor(placeable: j1.a0_2, node: Y_2, offset: Long) : super(1) {
        kind = 1
        this.placeable = placeable
        owner = node
        this.offset = offset
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as j1.Z_2
                val alignment = (owner as q_2).b
                val placeable = this.placeable
                // The placeable's a_3 and b values are packed into one Long by j8.b_2.c, and that
                // Long is the size argument given to alignment.a.
                val placeableSize = j8.b_2.c(placeable.a_3, placeable.b)
                val direction = G1.k.Ltr
                j1.Z_2.f(scope, placeable, alignment.a(placeableSize, offset, direction))
                return
            }
            else -> {
                val scope = p1 as j1.Z_2
                val coordinates = scope.b()
                var currentSize: S0.f_2? = null
                val size = offset
                val node = owner as Y_2
                val positionInParent: S0.c_2?
                if (coordinates != null) {
                    // Throws rather than reading positions from missing target coordinates, so
                    // those coordinates must be set before this placement runs.
                    val targetCoords = node.w0.b().b.X
                    if (targetCoords == null) {
                        throw IllegalArgumentException("Error: Uninitialized LayoutCoordinates. Please make sure when using the SharedTransitionScope composable function, the modifier passed to the child content is being used, or use SharedTransitionLayout instead.")
                    }
                    val position = targetCoords.B(coordinates, 0L)
                    // Initial bounds are written to element.e only while element.a() returns null,
                    // using the position just computed and the stored size.
                    if (node.w0.b().a() == null) {
                        val element = node.w0.b()
                        val bounds = A5.i_2.c(position, size)
                        element.e.value = bounds
                    }
                    positionInParent = S0.c_2(position)
                } else {
                    positionInParent = null
                }
                // The placeable goes at 0, 0 even when coordinates are null; only the bounds
                // bookkeeping after this line depends on them.
                j1.Z_2.e(scope, placeable, 0, 0)
                if (positionInParent != null) {
                    val element = node.w0.b()
                    val state = node.w0
                    // Bounds tracking runs only when state.a().b() returns true; otherwise invoke
                    // returns right after placing.
                    if (state.a().b()) {
                        element.f = state
                        val boundsState = element.c
                        val current = boundsState.value as S0.d_2?
                        val currentOffset: S0.c_2?
                        if (current != null) {
                            val topLeft = current.e()
                            currentOffset = S0.c_2(topLeft)
                        } else {
                            currentOffset = null
                        }
                        // Example: if the stored bounds have a top-left equal to newOffset and a
                        // size equal to the stored size, invoke returns early and skips both the
                        // write and the transforms; a change in either one falls through.
                        val newOffset = positionInParent.a
                        // Bounds are unchanged when both position and size are the same.
                        if (if (currentOffset == null) false else S0.c_2.b(currentOffset.a, newOffset)) {
                            val currentBounds = boundsState.value as S0.d_2?
                            if (currentBounds != null) {
                                val boundsSize = currentBounds.d()
                                currentSize = S0.f_2(boundsSize)
                            }
                            if (if (currentSize == null) false else S0.f_2.a(currentSize.a, size)) {
                                return
                            }
                        }
                        val bounds = A5.i_2.c(newOffset, size)
                        boundsState.value = bounds
                        val sharedElements = element.g
                        val count = sharedElements.size
                        // Each entry of element.g is cast to b0_2, and its a() result receives
                        // element.a() and the new bounds; the entry count is read once before the
                        // loop starts.
                        for (index in 0 until count) {
                            val transform = (sharedElements[index] as b0_2).a()
                            val elementBounds = element.a()!!
                            transform.a(elementBounds, bounds)
                        }
                    }
                }
                return
            }
        }
    }
}
