@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import kotlinx.coroutines.delay

@Composable
fun DelayedResetEffect(
    drawerViewModel: SheetState,
    loading: MutableState<Boolean>
) = LaunchedEffect(Unit) {
    // Runs once per entry into composition; loading turns false 500 ms after the sheet has hidden.
    drawerViewModel.hide()
    delay(500)
    loading.value = false
}
