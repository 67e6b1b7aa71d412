package app.home

import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
fun LoadTwoSourcesEffect(
    chatSourceLoader: SheetState,
    signatureSourceLoader: SheetState, completion: Any?
): suspend CoroutineScope.() -> Unit = {
    // Sequential in one coroutine: signatureSourceLoader.hide starts only after chatSourceLoader.hide
    // returns.
    chatSourceLoader.hide()
    signatureSourceLoader.hide()
}
