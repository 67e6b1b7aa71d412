@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.home

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState as e2_2

fun ReloadDataEffect(
    sourceLoader: e2_2, completion: Any?
): suspend CoroutineScope.() -> Unit = {
    sourceLoader.hide()
}
