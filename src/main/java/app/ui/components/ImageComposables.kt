package app.ui.components

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Own helper, missing from the tree; written from its caller (the picker's thumbnail row): a blank gap of the given width in dp. */
object ImageComposables {
    /**
     * Takes whole dp. The fully qualified name calls Compose's Spacer, not this function, so it
     * doesn't call itself.
     */
    @Composable
    fun Spacer(width: Int) = androidx.compose.foundation.layout.Spacer(Modifier.width(width.dp))
}
