@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.imagepicker

import androidx.compose.material3.SheetState

/**
 * Same shape as firstSuspendCall: awaits upstream.hide() and nothing else.
 */
suspend fun secondSuspendCall(upstream: SheetState) {

    upstream.hide()
}
