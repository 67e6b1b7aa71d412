/*
 * Scrolls the pager to the page index held in the int state.
 */
package app.instant

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

suspend fun readSettingCoroutine(store: PagerState, source: MutableIntState) {
    val configData = source.intValue
    store.scrollToPage(configData)
}
