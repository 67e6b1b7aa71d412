package app.actions

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.event.sync.StoreViewModel
import app.premium.FilterViewModel
import app.premium.Purchase

/**
 * A paywall's buy click (also named PurchaseClick): kind 2 asks the premium-filter view model to
 * buy, kind 3 the unlimited-photos one. The state holder is the screen's state the click belongs to.
 */
class AlbumCategoryChoiceAction(
    private val viewModel: Any,
    private val activity: Activity,
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Any kind other than 2 is treated as the unlimited-photos buy. The cast throws if the
            // view model's type does not match.
            2 -> (viewModel as FilterViewModel).onAction(Purchase(activity))
            else -> (viewModel as StoreViewModel).handleStoreEvent(app.event.sync.Purchase(activity))
        }
    }
}
