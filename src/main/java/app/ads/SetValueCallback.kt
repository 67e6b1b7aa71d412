/*
 * Writes the callback argument into one MutableState, converting or filtering it according to
 * kind, so the same class can back text, focus, layout, image, boolean and selection callbacks.
 * Each kind casts the argument first, so a value of the wrong type throws before the state
 * changes. Some kinds only type-check the argument and then write a fixed value.
 */
package app.ads

import android.net.Uri
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import app.event.model.EventModel
import coil.compose.AsyncImagePainter
import photography.event.photo.sharing.core.ui.features.signin.SignInType

// One class for many state-writing callbacks; kind picks which callback this instance is.
class SetValueCallback(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(kind) {
            0 -> {
                state.value = value as List<*>
            }

            // A null Uri leaves the state as it was; otherwise the Uri's string form is stored.
            1 -> {
                (value as Uri?)?.let { uri ->
                    state.value = uri.toString()
                }
            }

            2 -> {
                // The action scope is only type-checked, and the state is reset to false.
                value as KeyboardActionScope
                state.value = false
            }

            3 -> {
                var string: String = value as String
                state.value = string
            }

            4 -> {
                var string: String = value as String
                state.value = string
            }

            5 -> {
                state.value = value as TextLayoutResult
            }

            6 -> {
                state.value = value as SignInType
            }

            7 -> {
                // Stores the measured height of the layout
                state.value = (value as LayoutCoordinates).size.height.toFloat()
            }

            8 -> {
                var bool: Boolean = value as Boolean
                state.value = bool
            }

            9 -> {
                var bool: Boolean = value as Boolean
                state.value = bool
            }

            10 -> {
                (value as Uri?)?.let { uri ->
                    state.value = uri.toString()
                }
            }

            11 -> {
                // Any image load error clears the stored string.
                value as AsyncImagePainter.State.Error
                state.value = ""
            }

            12 -> {
                state.value = value as FocusState
            }

            13 -> {
                var textFieldValue: TextFieldValue = value as TextFieldValue
                val annotatedString = textFieldValue.annotatedString
                // Input is limited to 30 characters
                if (annotatedString.text.length > 30)
                    // A 35-character entry keeps its first 30 characters and the previous
                    // selection.
                    textFieldValue = TextFieldValue(annotatedString.text.take(30), textFieldValue.selection)
                state.value = textFieldValue
            }

            14 -> {
                // Only true is written, so once set the state stays true until other code resets
                // it.
                if (!(value as Boolean)) return
                state.value = true
            }

            15 -> {
                // The chosen event is stored paired with false.
                state.value = Pair(value as EventModel, false)
            }

            else -> {
                if (!(value as Boolean)) return
                state.value = true
            }
        }
    }
}
