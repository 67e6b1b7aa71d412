/*
 * Provides a click handler that does nothing while eventState is true. Otherwise it either sends
 * the edited event in the background and leaves the screen, or hands the draft to the subscription
 * flow. The public constructor chosen fixes the mode. Shared states are read at tap time, not at
 * construction.
 */
package app.event.sync

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import json.JsonUtils
import playback.fling.ItemRef
import transport.EventTransport
import weldevex.BundleTarget
import androidx.compose.runtime.State
import app.event.model.SubscriptionEventNavModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendEventAction private constructor(
    private val mode: Int,
    private val item: ItemRef,
    private val local: Boolean,
    private val onDone: NavHostController,
    private val eventState: State<Boolean>,
    private val flagState: MutableState<Boolean>,
    private val stateHolder: MutableState<PhotoPerPersonState>,
    private val itemsState: MutableState<List<Int>>
) : () -> Unit {
    /**
     * Only parameter order tells the public constructors apart. This one, with item first, selects
     * mode 1.
     */
    constructor(
        item: ItemRef,
        local: Boolean,
        onDone: NavHostController,
        eventState: MutableState<Boolean>,
        flagState: MutableState<Boolean>,
        stateHolder: MutableState<PhotoPerPersonState>,
        itemsState: MutableState<List<Int>>
    ) : this(1, item, local, onDone, eventState, flagState, stateHolder, itemsState)

    /**
     * This one, with local first, selects mode 0.
     */
    constructor(
        local: Boolean,
        onDone: NavHostController,
        eventState: MutableState<Boolean>,
        item: ItemRef,
        flagState: MutableState<Boolean>,
        stateHolder: MutableState<PhotoPerPersonState>,
        itemsState: MutableState<List<Int>>
    ) : this(0, item, local, onDone, eventState, flagState, stateHolder, itemsState)

    override fun invoke() {
        when (mode) {
            // Sends the event in the background when local, then goes back.
            0 -> {
                if (eventState.value) {
                    return
                }

                if (this.local) {
                    // This is a new scope that is not tied to the screen, so the popBackStack that
                    // follows does not cancel the send.
                    CoroutineScope(Dispatchers.Default).launch {
                        ComputeAndSendEvent(item, flagState, stateHolder, itemsState).run()
                    }
                }
                // This runs whether or not local is set, so in mode 0 a non-local tap only
                // navigates back.
                this.onDone.popBackStack()
            }
            // Builds the event, then either opens the subscription screen or sends it and goes back.
            else -> {
                if (eventState.value) {
                    return
                }

                val draft = if (!flagState.value) {
                    stateHolder.value.event.copy(
                        numberOfGuest = if (item.getCurrentIndex() < 0) 5 else itemsState.value[item.getCurrentIndex()]
                    )
                } else {
                    stateHolder.value.event
                }

                if (!this.local) {
                    // On the non-local path the draft is wrapped with fixed tags, serialized to
                    // UTF-8 JSON and handed to EventTransport. The screen is not popped here.
                    val navModel = SubscriptionEventNavModel(draft, false, "EVENT_CREATE", "USER_ACTION")
                    val bytes = JsonUtils.json.encodeToString(SubscriptionEventNavModel.serializer(), navModel)
                        .toByteArray(Charsets.UTF_8)
                    EventTransport.send(this.onDone, BundleTarget, bytes, false)
                } else {
                    CoroutineScope(Dispatchers.Default).launch {
                        // Local sends in this mode always pass instant false, whatever the draft's
                        // type.
                        SendEventNonInstant(draft).run()
                    }
                    this.onDone.popBackStack()
                }
            }
        }
    }
}
