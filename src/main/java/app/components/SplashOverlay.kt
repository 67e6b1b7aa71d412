/*
 * Fills the screen with a box whose only child, a progress spinner, sits at the bottom center.
 */
package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shows that the app is starting, below the splash icon.
 */
@Composable
fun SplashOverlay() {
    // fillMaxSize makes BottomCenter refer to the whole screen, and the 64 dp bottom padding lifts
    // the spinner above the lower edge.
    Box(Modifier.fillMaxSize().padding(bottom = 64.dp), contentAlignment = Alignment.BottomCenter) {
        CircularProgressIndicator()
    }
}
