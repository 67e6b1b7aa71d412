@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.imagepicker

import androidx.compose.material3.SheetState

/**
 * Same shape as the other two: awaits upstream.hide() and returns.
 */
suspend fun thirdSuspendCall(upstream: SheetState) {

    upstream.hide()
}
