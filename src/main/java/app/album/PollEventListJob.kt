package app.album

import androidx.compose.runtime.MutableState
import app.home.HomeViewModel as AlbumViewModel
import app.home.RefreshEvent as EventAction
import base.TrackScreen
import kotlinx.coroutines.delay

/**
 * Tracks the event list screen once: logs it, waits a second, sends an
 * [EventAction] to the view model and then sets the logged flag.
 *
 * @param onLog callback used for logging screen events.
 * @param stateHolder the home view model, asked to fetch the events again.
 * @param loggedFlag flag preventing duplicate screen tracking.
 */
class PollEventListJob(
    private val onLog: (TrackScreen) -> Unit,
    private val stateHolder: AlbumViewModel,
    private val loggedFlag: MutableState<Boolean>,
) {

    /**
     * Runs at most once per flag: the flag is set only after the delay and action, so a second
     * call during that second still passes the check.
     */
    suspend operator fun invoke() {
        if (loggedFlag.value) return

        onLog(TrackScreen("EVENT_LIST"))
        // One-second pause between logging the screen and sending EventAction.
        delay(1000)
        // The action is sent only on the first, unflagged run.
        stateHolder.handleEvent(EventAction())
        loggedFlag.value = true
    }
}
