package app.album

import app.imagepicker.CreateScheduleArg
import controller.EventController
import kotlinx.coroutines.delay
import navigation.navigateTo
import navigator.AppNavigator
import screens.Screen
import json.JsonUtils as JsonProvider

/**
 * Calls [EventController.collectEvents], waits briefly and then navigates to
 * [Screen.CREATE_SCHEDULE] with a serialized [CreateScheduleArg].
 */
class ExportEventJob(
    private val repository: EventController,
    private val navigator: AppNavigator,
) {
    /**
     * Events are collected before navigating so the schedule screen sees the collected data.
     */
    suspend operator fun invoke() {
        repository.collectEvents()

        // Short 200 ms pause between collecting and navigating.
        delay(200)

        // Null and 0 are the default schedule arguments.
        val scheduleArg = CreateScheduleArg(null, 0)

        // Serialize the argument to a JSON string
        val jsonString =
            JsonProvider.json.encodeToString(
                CreateScheduleArg.serializer(),
                scheduleArg
            )

        // The argument is passed as UTF-8 bytes of its JSON, so the receiver must decode it with
        // the same serializer.
        navigator.navigateTo(
            Screen.CREATE_SCHEDULE,
            jsonString.toByteArray(Charsets.UTF_8)
        )
    }
}
