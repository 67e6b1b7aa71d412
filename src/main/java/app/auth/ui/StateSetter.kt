/*
 * Enum of small actions on a Compose MutableState. getFunction casts any state to
 * MutableState<Any?> and returns a no-argument function that runs the entry's update. Every entry
 * except INDEX_OF_SELECTED writes a value and returns Unit.
 */
package app.auth.ui

import androidx.camera.core.CameraSelector
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

enum class StateSetter {
    SET_TRUE {
        override fun update(state: MutableState<Any?>): Any? {
            state.value = true
            return Unit
        }
    },
    SET_FALSE {
        override fun update(state: MutableState<Any?>): Any? {
            state.value = false
            return Unit
        }
    },
    TOGGLE {
        // Switches between the back and the front camera.
        override fun update(state: MutableState<Any?>): Any? {
            state.value = when (state.value) {
                // Any value other than the back camera, null included, switches to the back
                // camera.
                CameraSelector.DEFAULT_BACK_CAMERA -> CameraSelector.DEFAULT_FRONT_CAMERA
                else -> CameraSelector.DEFAULT_BACK_CAMERA
            }
            return Unit
        }
    },
    RESET {
        override fun update(state: MutableState<Any?>): Any? {
            state.value = TextFieldValue("")
            return Unit
        }
    },
    CLEAR {
        override fun update(state: MutableState<Any?>): Any? {
            state.value = null
            return Unit
        }
    },
    INDEX_OF_SELECTED {
        override fun update(state: MutableState<Any?>): Any? {
            // Returns the index of the first element equal to the Float 1.0, or -1 if there is
            // none; for example, [0f, 1f, 1f] gives 1. A state that does not hold a List throws.
            return (state.value as List<*>).indexOf(1.0f)
        }
    };

    internal abstract fun update(state: MutableState<Any?>): Any?

    internal fun getFunction(state: MutableState<*>): () -> Any? = {
        @Suppress("UNCHECKED_CAST")
        update(state as MutableState<Any?>)
    }
}
