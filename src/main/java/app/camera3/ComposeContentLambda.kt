/*
 * Picks one of two jobs by kind when invoked. Kind 0 builds an EventModel from payload, action,
 * count and extra. Any other kind treats its argument as a LazyListScope and adds the list rows.
 * The untyped fields are cast per kind: kind 0 needs a CoroutineScope, a PhotoRef and a Context.
 * Other kinds need a List, a () -> Unit and an (Any?) -> Unit. A mismatch throws
 * ClassCastException when invoked.
 */
package app.camera3

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ads.ListItemDispatcher
import app.preview.PhotoRef
import kotlinx.coroutines.CoroutineScope
import search.ui.SearchResultRenderer
import sheet.PanelHeader
import sheet.PanelLambda

/** Shared lambda body: kind 0 creates the DisposableEffect result; any other kind
 * fills the LazyColumn with a header, a panel row and one entry per list item. */
class ComposeContentLambda(
    private val count: Int,
    private val kind: Int,
    private val payload: Any?,
    private val action: Any?,
    private val extra: Any?,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any {
        when (kind) {
            0 -> return EventModel(
                payload as CoroutineScope,
                action as PhotoRef,
                count,
                extra as Context,
            )
        }
        val lazyList = scope as LazyListScope
        lazyList.item(content = PanelHeader.content)
        val panelRow = PanelLambda(action as () -> Unit, count, 0)
        lazyList.item(content = composableLambdaInstance(-1048502064, true, panelRow))
        val items = payload as List<*>
        val size = items.size
        val contentTypes = ListItemDispatcher(
            17,
            items,
        )
        val itemRenderer = SearchResultRenderer(2, items, extra as (Any?) -> Unit)
        // No keys are passed (null), so rows are identified by position. Each row's content type
        // comes from ListItemDispatcher over the same list that sizes the call.
        lazyList.items(size, null, contentTypes, composableLambdaInstance(-1091073711, true, itemRenderer))
        return Unit
    }
}
