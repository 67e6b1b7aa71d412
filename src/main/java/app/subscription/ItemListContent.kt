/*
 * Acts as the content lambda for a lazy list scope and adds items in one of two shapes, picked by
 * kind; each shape wraps its item content in a ComposableBlock with its own integer.
 */
package app.subscription

import app.ads.IndexedItemCallback
import app.ads.ItemMapper
import app.ads.ListItemDispatcher
import app.auth.ui.LazyItemContent2
import app.composable.ComposableBlock
import app.lazylist.LazyItemsScope
import app.wheel.WheelContentWrapper

// Kind 0 fills a LazyColumn, any other kind fills a LazyRow
class ItemListContent(
    val kind: Int,
    val items: List<Any?>
) : Function1<LazyItemsScope, Unit> {
    override fun invoke(scope: LazyItemsScope) {
        when (kind) {
            0 -> {
                val content = WheelContentWrapper(items, 1)
                // This branch declares Int.MAX_VALUE items, so the count is not tied to
                // items.size, and item content is produced through WheelContentWrapper.
                scope.items(Int.MAX_VALUE, itemContent = ComposableBlock(content, -1801569556, true))
            }
            else -> {
                val mapper = ItemMapper(11)
                val itemsCount = items.size
                @Suppress("UNCHECKED_CAST")
                val list = items as ArrayList<Any?>
                val key = IndexedItemCallback(5, mapper, list)
                val contentType = ListItemDispatcher(16, list)
                val content = LazyItemContent2(list, list, 2)
                scope.items(itemsCount, key, contentType, ComposableBlock(content, -1091073711, true))
            }
        }
    }
}
