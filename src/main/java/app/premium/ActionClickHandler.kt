/*
 * Turns a button press into one of three navigation actions, chosen by kind and flag. It
 * implements () -> Unit, so it can be passed directly as a click lambda. Kinds 0 and 1 read the
 * shared FilterState and do nothing while it is loading. Otherwise they either start an update job
 * on an IO coroutine and dismiss, or forward the event as serialized bytes to another route. Any
 * other kind goes either to download_screen or to ContinueRoute.
 */
package app.premium

import androidx.compose.runtime.MutableState
import app.model.EventSendable
import app.navigation.ScreenNavigator
import app.routes.ContinueRoute
import app.routes.EventPayloadRoute
import json.JsonUtils as JsonProvider
import weldevex.FileDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind picks the click action; kinds 0 and 1 hold a FilterState, the other kinds a Boolean
@Suppress("UNCHECKED_CAST")
class ActionClickHandler(
    private val flag: Boolean,
    private val controller: ScreenNavigator,
    private val stateHolder: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    /**
     * Fixes flag to false and kind to 2, so a click from this constructor always ends in
     * FileDestination.navigateTo with ContinueRoute.
     */
    constructor(
        controller: ScreenNavigator,
        stateHolder: MutableState<Boolean>,
    ) : this(false, controller, stateHolder, 2)

    override fun invoke() {
        when (kind) {
            0 -> {
                // While isLoading is true the tap is ignored entirely, including the dismiss
                // below.
                if ((stateHolder.value as FilterState).isLoading) {
                    return
                }

                if (flag) {
                    // The job runs in a new IO scope that is not tied to this screen, so launch
                    // returns at once and dismiss does not wait for it.
                    CoroutineScope(Dispatchers.IO).launch {
                        SubmitEventJob(stateHolder as MutableState<FilterState>).run()
                    }
                }

                controller.dismiss()
            }

            1 -> {
                if ((stateHolder.value as FilterState).isLoading) {
                    return
                }

                if (!flag) {
                    // The event is wrapped with the value 2, encoded to JSON and handed to
                    // EventPayloadRoute as UTF-8 bytes.
                    val payload = EventSendable((stateHolder.value as FilterState).event, 2)
                    val bytes = JsonProvider.json.encodeToString(EventSendable.serializer(), payload)
                        .toByteArray(Charsets.UTF_8)
                    FileDestination.navigateWithPayload(controller, EventPayloadRoute, bytes, false, 28)
                } else {
                    CoroutineScope(Dispatchers.IO).launch {
                        ShareEventJob(stateHolder as MutableState<FilterState>).run()
                    }

                    controller.dismiss()
                }
            }

            else -> {
                val dest = ContinueRoute
                // The state is cast to Boolean only when flag is true, because && short-circuits.
                if (flag && stateHolder.value as Boolean) {
                    // Listeners are notified only when popBackStack returns true; download_screen
                    // is opened either way.
                    if (controller.popBackStack(dest, true, false)) {
                        controller.notifyBackStackChanged()
                    }
                    controller.navigate("download_screen", null)
                } else {
                    FileDestination.navigateTo(controller, dest)
                }
            }
        }
    }
}
