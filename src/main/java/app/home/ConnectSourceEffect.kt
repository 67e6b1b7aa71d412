@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.SheetState as e2_2

@Composable
fun ConnectSourceEffect(sourceLoader: e2_2) = LaunchedEffect(Unit) {
    // Keyed on Unit, so show runs once per entry into composition.
    sourceLoader.show()
}
