/*
 * Suspend function object that jumps the held pager to page 0 without animation when invoked.
 */
package app.instant

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class FirstItemCollector(private val source: PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.scrollToPage(0)
    }
}
