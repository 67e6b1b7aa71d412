@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.imagepicker

import androidx.compose.material3.SheetState as e2_2

/**
 * Suspends until the call on the given upstream returns; adds no other work.
 */
suspend fun firstSuspendCall(upstream: e2_2) {

    upstream.hide()
}
