package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** A click with no ripple (missing from the tree; its callers, the event card's, pass onClick only). */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // A null indication draws no ripple. The source is remembered so it survives recompositions of
    // this modifier.
    clickable(remember { MutableInteractionSource() }, null, onClick = onClick)
}
