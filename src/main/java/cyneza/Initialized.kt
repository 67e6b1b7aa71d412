/*
 * Purchase state carrying the manager's CynezaState after product loading finishes.
 */
package cyneza

data class Initialized(
    val cynezaState: CynezaState
) : PurchaseState()
