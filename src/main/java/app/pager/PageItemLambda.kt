/*
 * Composes one page item: from an item scope and a back stack entry it picks the entry to show,
 * then hosts that entry's content with the shared page state holder.
 */
package app.pager

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda
import search.ui.compose.rememberContentLambda
import search.ui.host.PageItemHost
import search.ui.item.ItemScope
import search.ui.page.PageContent
import search.ui.saveable.PageStateHolder
import search.ui.state.isVisible

class PageItemLambda(
    private val lazyListState: PageStateHolder,
    private val visibility: MutableState<Boolean>,
    private val pagesState: State<List<*>>,
) : Lambda<Unit>(4), Function4<ItemScope, NavBackStackEntry?, Composer, Int, Unit> {

    override fun invoke(
        scope: ItemScope, entry: NavBackStackEntry?, composer: Composer, changed: Int,
    ) {
        // Outside the visible state, only an entry still present in the page list is shown.
        val state: NavBackStackEntry? = if (!visibility.isVisible()) {
            val items = pagesState.value
            // findLast matches by equality, so an entry that has already left the page list yields
            // null.
            items.findLast { entry == it } as NavBackStackEntry?
        } else entry
        // When there is no entry, nothing is emitted for this item.
        if (state != null) {
            PageItemHost(
                state,
                lazyListState, rememberContentLambda(-1263531443, PageContent(3, state, scope), composer), composer, (384),
            )
        }
    }
}
