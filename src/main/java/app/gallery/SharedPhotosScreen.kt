/*
 * Adds the items of a scrolling list to a LazyListScope in a fixed order. The order is: a
 * StoreContent item, a header, a loading/error item, a two-column grid of photoFlow, a
 * ButtonStyles.normalStyle item, a second loading/error item, a two-column grid of albumFlow and a
 * closing ButtonStyles.selectedStyle item. The state holders are read each time invoke runs, and
 * the same sortOrder, viewModel, index, scope and onPhotoClick values are passed to both grids.
 */
package app.gallery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.ui.LazyItemContent
import app.event.model.EventModel
import app.event.sync.StoreContent
import search.ui.ContentTransitionScope

class SharedPhotosScreen(
    val index: Int,
    val state: EventModel,
    val photos: MutableState<Any?>,
    val albums: MutableState<Any?>,
    val selected: MutableState<Any?>,
    val theme: Theme,
    val title: MutableState<Any?>,
    val query: String,
    val items: ArrayList<Any?>,
    val loading: MutableState<Any?>,
    val error: MutableState<Any?>,
    val photoFlow: MutableState<Any?>,
    val sortOrder: SortOrder,
    val viewModel: ContentTransitionScope,
    val scope: ApiService,
    val onPhotoClick: MutableState<Any?>,
    val albumFlow: MutableState<Any?>
) : Function1<LazyListScope, Unit> {

    /**
     * Items appear in the order they are added here, so reordering these calls reorders the
     * screen.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // Each composableLambdaInstance takes a fixed key, the tracked flag true and the content
        // object; every key here is different, and new items need keys that are also distinct.
        lazyListScope.item(
            composableLambdaInstance(
                1552702764,
                true,
                StoreContent(index, state, photos, albums, selected, theme, title, query)
            )
        )

        // The header gets the items list together with the value 3.
        lazyListScope.item(
            composableLambdaInstance(29275477, true, HeaderContent(items, 3))
        )

        // LazyItemContent gets 1 here and 2 before the second grid, both with the shared loading
        // and error states. The following grid casts photoFlow.value to List<*>, so that state
        // must already hold a list when invoke runs.
        lazyListScope.item(
            composableLambdaInstance(-1371616012, true, LazyItemContent(1, loading, error))
        )

        // Two-column grid of the first photo list
        LazyGrid.gridItems(
            lazyListScope,
            photoFlow.value as List<*>,
            2,
            Modifier.padding(horizontal = 16.dp),
            Arrangement.spacedBy(16.dp),
            16f,
            null,
            composableLambdaInstance(
                -1830507665,
                true,
                GridItemContent(sortOrder, viewModel, index, scope, onPhotoClick, 0)
            )
        )

        // This sits between the two grids. The first grid passes null where the second passes
        // EventCallbackFunction(25), and GridItemContent gets 0 for the first grid and 1 for the
        // second.
        lazyListScope.item(ButtonStyles.normalStyle)

        // The second grid that follows casts albumFlow.value to List<*> in the same way, so that
        // state must also hold a list.
        lazyListScope.item(
            composableLambdaInstance(121568306, true, LazyItemContent(2, loading, error))
        )

        // Two-column grid of the second list, with item keys
        LazyGrid.gridItems(
            lazyListScope,
            albumFlow.value as List<*>,
            2,
            Modifier.padding(horizontal = 16.dp),
            Arrangement.spacedBy(16.dp),
            16f,
            EventCallbackFunction(25),
            composableLambdaInstance(
                54296280,
                true,
                GridItemContent(sortOrder, viewModel, index, scope, onPhotoClick, 1)
            )
        )

        // The closing item comes last, after the second grid.
        lazyListScope.item(ButtonStyles.selectedStyle)
    }
}
