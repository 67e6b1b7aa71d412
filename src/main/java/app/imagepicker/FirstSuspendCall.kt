/*
 * Suspends until the given bottom sheet has finished hiding.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.imagepicker

import androidx.compose.material3.SheetState

suspend fun firstSuspendCall(upstream: SheetState) {

    upstream.hide()
}
