/*
 * Runs as a suspending block inside a coroutine scope. It gives the sheet's draggable state an
 * anchored drag toward SheetValue.Closed at default mutate priority, animated with
 * SheetDefaults.animationSpec.
 */
package app.injection

import kotlinx.coroutines.CoroutineScope
import mutation.MutatePriority
import widgets.MutateOperation
import widgets.SheetDefaults
import widgets.SheetState
import widgets.SheetValue

// Drags the sheet to its closed value, starting from the last recorded velocity.
class ClosedStateCoroutine(val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val draggableState = sheetState.draggableState
        // The velocity is read once before the drag begins, so the operation is seeded with the
        // value recorded at that moment.
        val velocity = draggableState.lastVelocity.floatValue
        draggableState.anchoredDrag(
            SheetValue.Closed,
            MutatePriority.Default,
            MutateOperation(sheetState, velocity, SheetDefaults.animationSpec, null),
        )
    }
}
