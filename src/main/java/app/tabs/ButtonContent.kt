/*
 * Draws a submit button's content from two flags. While enabledState is false, it shows a row with
 * a white label and a small spinner that fades in and out with enabled. Once enabledState turns
 * true, a done check mark replaces the whole row. The label stays visible while the spinner
 * animates, so only the spinner signals loading.
 */
package app.tabs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import photography.event.photo.sharing.R

@Composable
fun RowScope.ButtonContent(enabledState: MutableState<Boolean>, enabled: Boolean) {
    // Reading the state during composition subscribes this composable, so flipping it swaps
    // between the two branches.
    val state = enabledState.value
    if (!state) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AnimatedVisibility(
                visible = enabled,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = Color.White
                )
            }
            Text(
                text = stringResource(R.string.submit),
                color = Color.White,
                fontSize = 16.sp,
            )
        }
    } else {
        // The content description is null, and the 20dp padding sizes the check mark's area where
        // the row used to be.
        Icon(
            Icons.Rounded.Done,
            null,
            Modifier.padding(20.dp),
            tint = Color.White
        )
    }
}
