package edit

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.event.model.EventModel
import json.JsonUtils
import transport.EventTransport
import transport.NavRoute

/** The owner's edit icon on the camera (missing from the tree, written from its caller): opens the event's settings. */
class EditEventAction(
    private val navController: NavHostController,
    private val eventState: MutableState<*>,
    private val secondaryState: MutableState<*>,
    private val selectedState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Only eventState is read, and it must hold an EventModel or the cast throws. The event
        // travels as UTF-8 JSON.
        val bytes = JsonUtils.json.encodeToString(EventModel.serializer(), eventState.value as EventModel).toByteArray(Charsets.UTF_8)
        EventTransport.send(navController, object : NavRoute { override val route = "event_settings_screen" }, bytes)
    }
}
