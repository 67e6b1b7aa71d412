/*
 * Pairs two Int values, icon and text, with a composable trailing slot.
 */
package app.event

import androidx.compose.runtime.Composable

data class CreateInstantItem(
    val icon: Int,
    val text: Int,
    val trailing: @Composable () -> Unit
)
