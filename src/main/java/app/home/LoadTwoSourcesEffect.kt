package app.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.SheetState as e2_2

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoadTwoSourcesEffect(
    chatSourceLoader: e2_2,
    signatureSourceLoader: e2_2
) = LaunchedEffect(Unit) {
    // Sequential in one coroutine: signatureSourceLoader.hide starts only after chatSourceLoader.hide
    // returns.
    chatSourceLoader.hide()
    signatureSourceLoader.hide()
}
