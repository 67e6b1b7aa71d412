@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.album

import app.imagepicker.CreateScheduleArg
import androidx.compose.material3.SheetState
import kotlinx.coroutines.delay
import transport.EventTransport
import androidx.navigation.NavHostController
import screens.Screen
import json.JsonUtils as JsonProvider

/**
 * Hides the sheet, waits briefly and then navigates to
 * [Screen.CREATE_SCHEDULE] with a serialized [CreateScheduleArg].
 */
class ExportEventJob(
    private val sheetState: SheetState,
    private val navigator: NavHostController,
) {
    /**
     * The sheet is hidden before navigating.
     */
    suspend operator fun invoke() {
        sheetState.hide()

        // Short 200 ms pause between hiding and navigating.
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
        EventTransport.send(
            navigator,
            Screen.CREATE_SCHEDULE,
            jsonString.toByteArray(Charsets.UTF_8)
        )
    }
}
