/*
 * Maps a two-argument call to one of several small results chosen by variant, mostly a key or id
 * taken from the second argument; a few branches instead send an analytics event or consume a
 * pointer change.
 */
package app.ads

import androidx.compose.ui.input.pointer.PointerInputChange
import app.album.CompleteEventModel
import base.SendEvent
import app.analytics.tracking.AnalyticsTracker
import app.auth.ui.SettingItem
import app.event.CreateInstantItem
import playback.fling.ItemRef
import app.gallery.DetailEventActionItem
import drawer.DrawerStateHolder
import drawer.DrawerThreshold
import photography.suggest.ui.SuggestItem

class ItemMapper(private val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, p1: Any?): Any? {
        return when (variant) {
            // Int.hashCode returns the value itself, so this yields the first argument unchanged.
            0 -> (a as Int).hashCode()
            1 -> (p1 as SettingItem).id
            2 -> (p1 as CreateInstantItem).id
            3 -> DrawerThreshold(56)
            4 -> (p1 as DrawerStateHolder).currentValueState.value
            5 -> 0.0f
            6 -> listOf((p1 as ItemRef).index)
            7 -> {
                AnalyticsTracker.track(SendEvent(a as String, p1 as Map<String, Any?>?))
                Unit
            }
            8 -> (p1 as CompleteEventModel).event.id.hashCode()
            9 -> (p1 as SuggestItem).id
            10 -> {
                (a as PointerInputChange).consume()
                Unit
            }
            else -> (p1 as DetailEventActionItem).id
        }
    }
}
