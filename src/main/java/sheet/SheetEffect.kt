package sheet

import kotlinx.coroutines.CoroutineScope
import w0.e2_2

/**
 * Wraps one suspend call on the sheet state so a click handler can launch it as a single step.
 */
class SheetEffect(
    private val sheetState: e2_2,
) {
    /**
     * The scope parameter is not used; the call suspends in whatever coroutine invokes this.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.c()
    }
}
