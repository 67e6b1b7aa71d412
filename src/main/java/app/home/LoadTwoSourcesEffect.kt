package app.home

import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState as e2_2

@OptIn(ExperimentalMaterial3Api::class)
fun LoadTwoSourcesEffect(
    chatSourceLoader: e2_2,
    signatureSourceLoader: e2_2, completion: Any?
): suspend CoroutineScope.() -> Unit = {
    // Sequential in one coroutine: signatureSourceLoader.hide starts only after chatSourceLoader.hide
    // returns.
    chatSourceLoader.hide()
    signatureSourceLoader.hide()
}
