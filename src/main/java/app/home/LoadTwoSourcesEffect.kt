package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import w0.e2_2

@Composable
fun LoadTwoSourcesEffect(
    chatSourceLoader: e2_2,
    signatureSourceLoader: e2_2
) = LaunchedEffect(Unit) {
    // Sequential in one coroutine: signatureSourceLoader.c starts only after chatSourceLoader.c
    // returns.
    chatSourceLoader.c()
    signatureSourceLoader.c()
}
