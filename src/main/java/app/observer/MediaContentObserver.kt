package app.observer

import android.database.ContentObserver
import app.media.EmitFalseAction
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/** MediaChangeObserver's observer: a change of the media sends false (the load after it waits, see DebounceDelay). Written from its caller. */
class MediaContentObserver(private val scope: ProducerScope<Boolean>) : ContentObserver(null) {
    /**
     * selfChange is ignored, so every change of the media, whatever its source, sends false.
     */
    override fun onChange(selfChange: Boolean) {
        scope.launch { EmitFalseAction(scope)() }
    }
}
