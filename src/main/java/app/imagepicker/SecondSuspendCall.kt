@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.imagepicker

import androidx.compose.material3.SheetState as e2_2

/**
 * Same shape as firstSuspendCall: awaits upstream.hide() and nothing else.
 */
suspend fun secondSuspendCall(upstream: e2_2) {

    upstream.hide()
}
