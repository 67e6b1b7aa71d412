package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Shown by app.album.PullToRefreshContent when no event could be loaded, as for an account without
 * events; its only caller passes the click handler. Its original look is not in the tree: the
 * no-events view over a centred text button.
 */
@Composable
fun RetryButton(onClick: () -> Unit) {
    // The column fills the screen with the no-events view over the button. The label is fixed
    // English text, not a string resource.
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        NoEventsView()
        TextButton(onClick = onClick) { Text("Retry", color = Color.White) }
    }
}
