package encoding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import app.gallery.ExportImageAction
import photography.event.photo.sharing.R
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.platform.LocalConfiguration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.event.CameraViewModel
import app.event.EventViewModel
import app.event.model.EventModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import app.gallery.GalleryTabs
import app.gallery.GalleryViewModel
import app.gallery.ParticipantImageInfoModel
import app.gallery.GridItemContent
import app.gallery.ImageModelDisplay
import app.gallery.InitAlbumEvent
import app.gallery.ObserveSelectionCoroutine
import app.premium.FilterViewModel
import app.premium.UpdateArg
import app.premium.FilterModelView
import app.premium.PurchaseDialogContent
import app.utils.findActivity
import androidx.compose.material3.Scaffold
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope

/**
 * The premium-filter paywall (FilterSubscriptionRoute) and the event's album (FileDestination.eventAlbum)
 * as the graph calls them, with the composer passed explicitly. The paywall hands its view model the
 * event and shows PurchaseDialogContent with the view model's state. The album joins the gallery,
 * event and event-camera view models as its restart lambda (ScreenContentLambda kind 2) passes them
 * and shows the loaded images in the grid cells under GalleryTabs (all, own, one participant's; the
 * tree holds no titles for them) in Material's TabRow, under the export button (ExportImageAction) and,
 * while the export runs, the state's progress.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
object Encoder {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun EncoderScreen(navController: NavHostController, viewModel: FilterViewModel?, isUpdate: Boolean, eventModel: EventModel, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val model = viewModel ?: hiltViewModel<FilterViewModel>()
            // The shown event goes to the view model, which unlocks the filters for a stored unlock.
            LaunchedEffect(eventModel) { model.onAction(UpdateArg(eventModel)) }
            val uiState = remember { mutableStateOf(model.contentFlow.value) }
            LaunchedEffect(model) { model.contentFlow.collect { uiState.value = it } }
            val loading = remember { mutableStateOf(false) }
            val filters = remember { mutableStateOf(emptyList<FilterModelView>()) }
            val activity = LocalContext.current.findActivity()
            Scaffold(containerColor = Color.Black) { padding ->
                PurchaseDialogContent(LocalConfiguration.current.screenHeightDp, loading, uiState, model, activity, filters)(padding)
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun SharedEncoderScreen(
        navController: NavHostController, eventModel: EventModel, sharedScope: SharedTransitionScope,
        animatedScope: AnimatedContentScope, viewModel: GalleryViewModel?, eventViewModel: EventViewModel?,
        cameraViewModel: CameraViewModel?, onAction: (Any?) -> Any?, composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            val gallery = viewModel ?: hiltViewModel<GalleryViewModel>()
            val events = eventViewModel ?: hiltViewModel<EventViewModel>()
            val camera = cameraViewModel ?: hiltViewModel<CameraViewModel>()
            val state = gallery.uiState.collectAsState()
            // The route's event loads its album; a later event update goes to the three view models.
            LaunchedEffect(eventModel) { gallery.dispatchAction(InitAlbumEvent(eventModel)) }
            LaunchedEffect(state.value.eventUpdate) {
                (ObserveSelectionCoroutine(gallery, camera, events, state, null) as suspend CoroutineScope.() -> Unit)(this)
            }
            val opened = remember { mutableStateOf<ImageModelDisplay?>(null) }
            val width = LocalConfiguration.current.screenWidthDp / 2
            val tabs = listOf("All", "Mine", "Participant")
            val selectedTab = remember { mutableIntStateOf(0) }
            val isRefreshed = remember { mutableStateOf(false) }
            val selectedParticipant = remember { mutableStateOf<ParticipantImageInfoModel?>(null) }
            val context = LocalContext.current
            Column {
                TextButton({ gallery.dispatchAction(ExportImageAction(context)) }) { Text(stringResource(R.string.export)) }
                // Progress runs from 0 to 100 and is scaled to 0–1, e.g. 45 gives 0.45.
                if (state.value.isExporting) LinearProgressIndicator({ state.value.progress / 100f })
                TabRow(selectedTab.intValue) { GalleryTabs(tabs, tabs[selectedTab.intValue], gallery, selectedTab, isRefreshed, selectedParticipant) }
                LazyVerticalGrid(GridCells.Fixed(2)) {
                    // Each loaded image gets its own cell, with the grid's item scope as receiver.
                    items(state.value.displayImages) { GridItemContent(sharedScope, animatedScope, width, navController, opened, 0)(this, it) }
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
