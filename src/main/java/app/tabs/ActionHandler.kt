/*
 * Routes many small callbacks through one function object: the constructor takes a target and an
 * integer kind, and each invoke casts the target and the argument to the types that kind expects
 * and then acts on them. Kinds 0 and 4 return a value built from the target. Every other kind has
 * a side effect and returns Unit. Callers must pair each kind with a matching target and argument
 * type, because a mismatch fails at the cast with a ClassCastException.
 */
package app.tabs

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.album.CameraViewModel
import app.di.InstanceRegistry
import app.editor.EditorViewModel
import app.editor.ValueChanged
import app.event.EventViewModel
import app.gallery.GalleryViewModel
import app.gallery.SelectIndexCoroutine
import app.highlight.BoundsHolder
import app.ui.home.IntroViewModel
import app.intro.LoadingEvent
import app.pager.GalleryStateHolder
import app.picker.MediaPicker
import app.preferences.PreferenceKeys
import app.event.model.UserProfile
import app.session.UserSession
import app.session.resetSession
import app.views.HostedView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionHandler(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        // Any kind outside 0 to 10 falls to the else branch, which expects an Exception argument
        // and an EventViewModel target.
        when (kind) {
            // The argument is ignored here; the result pairs the player with the constant 1.
            0 -> return PlayerDisposableResult(target as ExoPlayer, 1)
            1 -> {
                val offset = argument as Float
                val handler = target as GalleryStateHolder
                // Keep the raw drag position, clamp the visible one and track the overshoot
                val raw = handler.rawOffset.floatValue + offset
                // For example, with bounds of 0 to 100, a raw offset of 120 shows 100 and records
                // an overflow of 20, and the next drag adds to the unclamped 120.
                val clamped = raw.coerceIn(handler.minOffset, handler.maxOffset)
                val status = handler.status.value
                handler.offset.floatValue = clamped + 0f
                handler.overflow.floatValue = raw - clamped
                handler.rawOffset.floatValue = raw
            }
            2 -> {
                val profile = argument as UserProfile
                // The cached profile instance and the session are cleared before the new profile
                // is assigned, so the profile goes into a freshly reset session; the loading flag
                // is switched off afterwards.
                InstanceRegistry.remove("UserProfileInstance")
                resetSession()
                UserSession.profile = profile
                val event = LoadingEvent(false)
                (target as IntroViewModel).onEvent(event)
            }
            3 -> {
                val preferences = argument as MutablePreferences
                val setValues = target as Set<String>
                // Assigning the key replaces any value it already holds in this edit.
                preferences[PreferenceKeys.valuesKey] = setValues
            }
            4 -> return target as HostedView
            5 -> {
                val callbacks = argument as Application.ActivityLifecycleCallbacks
                ((target as Context).applicationContext as Application).registerActivityLifecycleCallbacks(callbacks)
            }
            6 -> {
                val list = argument as List<Uri>?
                if (list!!.isNotEmpty()) {
                    (target as MediaPicker).onResult(list)
                }
            }
            7 -> {
                val text = argument as String
                (target as CameraViewModel).setLoading(false)
            }
            8 -> {
                val value = argument as Float
                val event = ValueChanged(value)
                (target as EditorViewModel).onEvent(event)
            }
            9 -> {
                val index = argument as Int
                val viewModel = target as GalleryViewModel
                // The selection runs on the IO dispatcher inside viewModelScope, so it is
                // cancelled with the view model and invoke returns before it finishes.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    SelectIndexCoroutine(viewModel, index).invoke(this)
                }
            }
            10 -> {
                val coords = argument as LayoutCoordinates
                // Stores the node's rectangle in window coordinates in the holder.
                val rect = coords.boundsInWindow()
                (target as BoundsHolder).bounds.set(rect)
            }
            else -> {
                val exception = argument as Exception
                exception.printStackTrace()
                // Falls back to a fixed message when the exception has none, so showError always
                // gets non-null text.
                val message = exception.message ?: "Cannot create event."
                (target as EventViewModel).showError(message)
            }
        }
        return Unit
    }
}
