package resources

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.event.model.EventModel
import app.imagepicker.PhotoViewModel

/**
 * Destination kind 7 of app.navigation.destinations.DestinationContent: the image picker that
 * uploads photos from the device into the event's album (app.imagepicker.PhotoViewModel). No
 * restart lambda for it is in the tree, so the meaning of the Boolean argument is unknown; the
 * graph always passes false.
 */
object PainterResources {

    /** Takes the composer explicitly, like its caller; the view model is the screen's own. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun PainterScreen(
        navController: NavHostController,
        flag: Boolean,
        event: EventModel,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = { ImagePickerScreen(navController, flag, event, hiltViewModel()) }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/**
 * The picker's state: the device images found, the upload progress and the album's uploaded
 * count. A plain column standing in for the picker's lowered pieces (app/ads/PhotoListContent*,
 * PhotoItemContent, UploadAction), which do not compile yet.
 */
@Composable
private fun ImagePickerScreen(
    navController: NavHostController,
    flag: Boolean,
    event: EventModel,
    viewModel: PhotoViewModel,
) {
    val state = viewModel.state.collectAsState().value
    Scaffold { padding ->
        Column(Modifier.padding(padding).fillMaxSize().padding(16.dp)) {
            Text(event.title)
            Text("${state.image.size} / ${state.availableImage}")
            if (state.isUploading) {
                LinearProgressIndicator(progress = { state.progress }, modifier = Modifier.padding(top = 16.dp))
            }
            state.toast?.let { Text(it, Modifier.padding(top = 16.dp)) }
        }
    }
}
