/*
 * Returns a suspend block hiding the sheet; nothing happens until a caller runs it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.home

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

fun ReloadDataEffect(
    sourceLoader: SheetState, completion: Any?
): suspend CoroutineScope.() -> Unit = {
    sourceLoader.hide()
}
