package pager

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import app.event.FilterWheelItem
import photography.event.photo.sharing.data.FilterPhoto

/**
 * One page of the camera's filter wheel (missing from the tree, written from its caller EventScreenContent): the
 * first commit's FilterWheelItem for that filter, all pages sharing one selection.
 */
class PagerItemContent(private val pager: PagerState, private val items: MutableState<*>, private val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Created once per instance from the page current at construction. Every page this instance
     * draws reads and writes this same state.
     */
    private val selection = mutableIntStateOf(pager.currentPage)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable {
            // items.value must be a List; its elements are taken as FilterPhoto without a check,
            // so a wrong element type fails later, where it is read.
            val item = FilterWheelItem(items.value as List<FilterPhoto>, rememberCoroutineScope(), pager, selection)
            // scope must be a PagerScope and page an Int, or these casts throw.
            with(item) { (scope as PagerScope).invoke(page as Int) }
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
