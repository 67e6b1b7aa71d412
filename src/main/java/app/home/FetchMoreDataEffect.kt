package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import w0.e2_2

@Composable
fun FetchMoreDataEffect(sourceLoader: e2_2) = LaunchedEffect(Unit) {
    // Keyed on Unit, so c runs once per entry into composition.
    sourceLoader.c()
}
