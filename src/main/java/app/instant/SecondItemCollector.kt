/*
 * Suspend function object that jumps the held pager to page 1 without animation when invoked.
 */
package app.instant

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class SecondItemCollector(private val source: PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.scrollToPage(1)
    }
}
