package app.auth.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

/**
 * The click of sheet.SheetLambda's progress button (kind 0), written from that one caller; its
 * merged body (kind 8) is not in the tree: the click hands the launcher to [onResult].
 */
@Suppress("UNUSED_PARAMETER")
class UiEventAction(
    val onResult: (Any?) -> Unit,
    val launcher: ActivityResultLauncher<*>,
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() = onResult(launcher)
}
