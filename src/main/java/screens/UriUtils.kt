package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.event.CameraViewModel
import app.event.EventViewModel
import app.event.model.EventModel

/**
 * The else destination of app.navigation.destinations.DestinationContent: the event's camera
 * screen, also called as uri.UriUtils.render by its restart lambda
 * app.auth.signin.DispatchingAction variant 3 (nav, EventCameraViewModel = app.event.CameraViewModel,
 * EventViewModel, EventModel, Function1).
 */
object UriUtils {

    /**
     * Takes the composer explicitly, like its caller; a null view model means the screen's own
     * (hiltViewModel()).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun UriScreen(
        navController: NavHostController,
        cameraViewModel: CameraViewModel?,
        eventViewModel: EventViewModel?,
        event: EventModel,
        onAction: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            CameraScreen(
                navController,
                cameraViewModel ?: hiltViewModel(),
                eventViewModel ?: hiltViewModel(),
                event,
                onAction,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/**
 * The camera's name and caption over a black area where the preview would be: the camera device
 * can't be had here (CameraX is not served by Maven Central). The lowered body,
 * app.event.EventScreenContent (header, page indicator, action buttons, tag grid, bottom bar over
 * camera.GlCameraView), does not compile yet.
 */
@Composable
private fun CameraScreen(
    navController: NavHostController,
    cameraViewModel: CameraViewModel,
    eventViewModel: EventViewModel,
    event: EventModel,
    onAction: (Any?) -> Any?,
) {
    val state = cameraViewModel.state.collectAsState().value
    Scaffold(containerColor = Color.Black) { padding ->
        Box(Modifier.padding(padding).fillMaxSize().background(Color.Black)) {
            Column(Modifier.align(Alignment.TopCenter).fillMaxWidth().padding(16.dp)) {
                Text(event.title, color = Color.White)
                Text(state.cameraName, color = Color.White)
            }
            Text(state.caption, Modifier.align(Alignment.BottomCenter).padding(16.dp), color = Color.White)
        }
    }
}
