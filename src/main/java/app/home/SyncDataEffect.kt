@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.SheetState

@Composable
fun SyncDataEffect(chatSourceLoader: SheetState) =
    LaunchedEffect(Unit) {
        // Keyed on Unit, so hide runs once per entry into composition.
        chatSourceLoader.hide()
    }
