/*
 * One callback whose behaviour is chosen by kind, with value cast to the type each branch expects.
 * Kinds 0 to 11 except 7 confirm a SheetValue with true. Kind 12 logs the string under
 * InstantCameraViewModel, and kind 13 returns Unit. Every other kind logs it under
 * UpdateEventViewModel.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.home

import androidx.compose.material3.SheetValue
import androidx.compose.material3.SwipeToDismissBoxValue
import timber.log.Timber
import app.text.TextConstants

class StateCallbackFunction(private val kind  : Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            // Kind 7 is checked before the 0 to 11 range, so it returns false for a swipe value
            // instead of true.
            7 -> {
                value as SwipeToDismissBoxValue
                return false
            }
            12 -> {
                val text = value as String
                Timber.tag("InstantCameraViewModel")
                Timber.e(text)
                return Unit
            }
            13 -> {
                val text = value as String
                val constant = TextConstants.defaultText
                return Unit
            }
            in 0..11 -> {
                // Sheet state change confirmations always accept the new value
                value as SheetValue
                return true
            }
        }
        val text = value as String
        Timber.tag("UpdateEventViewModel")
        Timber.e(text)
        return Unit
    }
}
