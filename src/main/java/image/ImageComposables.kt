package image

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.window.Dialog
import app.auth.ui.OptionsPanelContent
import app.gallery.DeleteImageAction
import app.gallery.DeleteSuccessCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import app.gallery.DeferredActionFactory
import app.gallery.ImageShareViewModel
import photography.event.photo.sharing.R
import app.gallery.ShareImageCoroutine
import kotlinx.coroutines.CoroutineScope
import photography.event.photo.sharing.data.ImageModel

/**
 * The photo preview (PhotoRoute) as the graph calls it, with the composer passed explicitly. Its body is not in
 * the tree; the screen hands its view model the image once (ShareImageCoroutine) and shows it; the
 * save and share buttons run the first commit's click actions (DeferredActionFactory 0 and 1). Delete (shown
 * to all: DeleteImageCoroutine checks no user) opens the first commit's delete-photo alert
 * (OptionsPanelContent's second variant), whose Delete sends DeleteImageAction; its completion
 * (DeleteSuccessCoroutine) shows the toast and goes back to the album.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
object ImageComposables {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ImageScreen(navController: NavHostController, image: ImageModel?, isVideo: Boolean, viewModel: ImageShareViewModel?, sharedScope: SharedTransitionScope, animatedScope: AnimatedContentScope, composer: Composer, changed: Int) {
        // Same pattern as the other screens: the body runs with the caller's composer and 0 for
        // changed. A null viewModel falls back to the Hilt view model.
        val content: @Composable () -> Unit = {
            val model = viewModel ?: hiltViewModel<ImageShareViewModel>()
            val started = remember { mutableStateOf(false) }
            LaunchedEffect(image) { (ShareImageCoroutine(image, started, model, null) as suspend CoroutineScope.() -> Unit)(this) }
            val state = model.contentFlow.collectAsState()
            state.value.imageModel?.let { RemoteImage(it.url, Modifier.fillMaxSize(), Alignment.Center, ContentScale.Fit) }
            val context = LocalContext.current
            val confirm = remember { mutableStateOf(false) }
            Row {
                // The factory kind picks the action: 0 saves and 1 shares. A new factory is made
                // on each recomposition.
                TextButton(DeferredActionFactory(model, context, 0)::invoke) { Text(stringResource(R.string.save)) }
                TextButton(DeferredActionFactory(model, context, 1)::invoke) { Text(stringResource(R.string.share)) }
                // This only opens the confirmation. Nothing is sent until the dialog's Delete.
                TextButton({ confirm.value = true }) { Text(stringResource(R.string.delete)) }
            }
            val scope = rememberCoroutineScope()
            if (confirm.value) Dialog({ confirm.value = false }) {
                // Variant 1 is the delete-photo alert. Dismissing the dialog and cancelling both
                // just close it.
                OptionsPanelContent(1, { confirm.value = false }) {
                    // The dialog is closed first, before the delete request goes out.
                    confirm.value = false
                    model.handleIntent(DeleteImageAction {
                        // The completion shows a toast and navigates, so it runs on
                        // Dispatchers.Main. It uses the remembered scope, which is cancelled if
                        // the screen leaves composition first.
                        scope.launch(Dispatchers.Main, block = DeleteSuccessCoroutine(context, navController, null) as suspend CoroutineScope.() -> Unit)
                    })
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
