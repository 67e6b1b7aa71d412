package app.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.premium.EventListItem
import app.premium.FilterModelView

/** The premium filters' row on the filter paywall: one EventListItem per filter of the list held. */
class PremiumRowContent(
    private val screenSize: Int,
    private val filters: MutableState<List<FilterModelView>>,
    private val hideBadge: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The list is read once, so the item count and the list each item gets come from the same
        // snapshot.
        val list = filters.value
        scope.items(list.size) { EventListItem(list, screenSize, filters, hideBadge).Item(it) }
    }
}
