package screens

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import app.ads.ModalSheetContent
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.ByteArrayOutputStream
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.event.EventScreenContent
import app.filter.FilterCatalog
import photography.event.photo.sharing.R
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.res.stringResource
import app.ads.PhotoListContent2
import app.ads.SetValueCallback
import app.ads.UploadAction
import app.imagepicker.PhotoViewModel
import app.imagepicker.loadPhotosCoroutine
import app.imagepicker.uploadImageCoroutine
import app.upload.UploadItem
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import app.cloud.countCapturedImages
import app.event.CameraViewModel
import app.event.CapturePhotoJob
import app.event.EditorEvent
import app.event.EventViewModel
import app.event.InitEvent
import app.event.LockState
import app.event.LockStateUpdater
import app.event.UpdateUri
import app.event.model.EventModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import photo.PhotoRef

/**
 * The event camera (Destination.EVENT) as the graph calls it, with the composer passed explicitly: the camera
 * view model (InstantCameraState), the event view model, the event the route carries. Its lowered body is not in
 * the tree. This joins the first commit's pieces: the camera and event take the event, the quota counter comes
 * from countCapturedImages (photoPerPerson less this user's captures), LockStateUpdater locks the shutter at 0,
 * and a shot runs CapturePhotoJob on the camera, whose picture goes to the camera view model (UpdateUri ->
 * SaveCapturedImage). Over the preview stands the first commit's overlay app.event.EventScreenContent (header,
 * filter wheel, shutter = app.ui.home.EventActionLambda kind 4, lens toggle, counter, share chip).
 */
object UriUtils {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun UriScreen(navController: NavHostController, viewModel: CameraViewModel?, eventViewModel: EventViewModel?, eventModel: EventModel, onAction: (Any?) -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            EventCamera(navController, viewModel ?: hiltViewModel(), eventViewModel ?: hiltViewModel(), eventModel, onAction)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    private fun EventCamera(navController: NavHostController, camera: CameraViewModel, eventViewModel: EventViewModel, event: EventModel, onAction: (Any?) -> Any?) {
        val state = camera.state.collectAsState()
        val counter = remember { mutableIntStateOf(0) }
        val lockState = remember { mutableStateOf(LockState.DEFAULT) }
        val scope = rememberCoroutineScope()
        val imageCapture = remember { ImageCapture.Builder().build() }
        val context = LocalContext.current
        // Pictures are taken only while the capture is bound to the back camera; leaving the screen unbinds it.
        val owner = LocalLifecycleOwner.current
        LaunchedEffect(imageCapture) {
            val provider = ProcessCameraProvider.awaitInstance(context)
            provider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, imageCapture)
            try { awaitCancellation() } finally { provider.unbind(imageCapture) }
        }
        val photoRef = remember(camera) { PhotoRef { bitmap -> camera.dispatchEvent(UpdateUri(bitmap)) } }
        LaunchedEffect(event) {
            camera.processAction(EditorEvent.UpdateCameraName(event))
            eventViewModel.processAction(InitEvent(event))
            val repository = camera.firestoreUsecase.repository
            counter.intValue = repository.countCapturedImages(event.albumId, repository.currentUserId(), event.photoPerPerson)
        }
        LaunchedEffect(counter.intValue) {
            (LockStateUpdater(counter, lockState, null) as suspend CoroutineScope.() -> Unit)(this)
        }
        val cameraState = mirror(state.value)
        val selected = mirror(eventViewModel.state.collectAsState().value)
        val caption = mirror(state.value.cameraName)
        val userId = mirror(state.value.userId)
        val filters = remember { mutableStateOf(FilterCatalog.all()) }
        val wheel = rememberPagerState { filters.value.size }
        val tags = rememberPagerState { 0 }
        // The upload button asks for the media permission (RequestMediaPermissionAction kind 2); once granted the picker opens.
        val pickerOpen = remember { mutableStateOf(false) }
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> pickerOpen.value = granted }
        val lensFacing = remember { mutableStateOf(false) }
        val shareSheet = remember { mutableStateOf(false) }
        val height = LocalConfiguration.current.screenHeightDp
        val overlay = remember(camera, eventViewModel, event) {
            EventScreenContent(
                height, mutableStateOf(event), selected, navController, caption, userId, mutableStateOf(false), mutableStateOf(""),
                wheel, tags, filters, picker, R.drawable.ic_camera, counter, scope, mutableStateOf<Bitmap?>(null), lockState,
                lensFacing, mutableStateOf(emptyList<Any>()), counter, cameraState, context, shareSheet, mutableStateOf(""),
            )
        }
        Box(Modifier.fillMaxSize()) {
            AndroidView({ PreviewView(it) }, Modifier.fillMaxSize())
            overlay(photoRef, imageCapture, currentComposer, 0)
        }
        // The share chip opens the first commit's share sheet.
        val count = mirror<Any>(counter.intValue)
        if (shareSheet.value == true) ShareSheet(event, count) { shareSheet.value = false }
        if (pickerOpen.value) ModalBottomSheet({ pickerOpen.value = false }, sheetState = rememberModalBottomSheetState(true)) {
            PhotoPicker(hiltViewModel(), event, onAction) { pickerOpen.value = false }
        }
    }

    /**
     * The camera roll picker over PhotoViewModel: the device's images (loadPhotosCoroutine) in the first commit's grid
     * PhotoListContent2, at most as many picked as the event's quota leaves (uploadImageCoroutine); its upload is
     * UploadAction's picker variant (upload_photo, then the upload into the event's album), which closes it when done.
     */
    @Composable
    private fun PhotoPicker(photos: PhotoViewModel, event: EventModel, onAction: (Any?) -> Any?, onClose: () -> Unit) {
        val context = LocalContext.current
        val state = photos.state.collectAsState()
        val pickerState = mirror<Any?>(state.value)
        val selection = remember { mutableStateOf<Any?>(emptyList<UploadItem>()) }
        val shown = remember { mutableIntStateOf(0) }
        LaunchedEffect(photos, event) {
            launch { loadPhotosCoroutine(context, photos) }
            uploadImageCoroutine(photos, event)
        }
        val upload = remember(photos, event) { UploadAction(true, onAction, photos, context, event, pickerState, selection) { onClose() } }
        Column(Modifier.fillMaxWidth().fillMaxHeight(0.9f)) {
            LazyColumn(Modifier.fillMaxWidth().weight(1f).padding(horizontal = 4.dp)) {
                PhotoListContent2(state.value.image, state.value.filteredImage, shown, pickerState, state.value.availableImage,
                    SetValueCallback(selection, 0), selection, 16, 0)(this)
            }
            Text(stringResource(R.string.upload_photos), Modifier.align(Alignment.CenterHorizontally).clickable { upload() }.padding(16.dp))
        }
    }

    /** The first commit's share sheet (ModalSheetContent) of [event]: its QR (written by ZXing) as a PNG, its link. */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    fun ShareSheet(event: EventModel, count: MutableState<out Any>, onDismiss: () -> Unit) {
        val context = LocalContext.current
        val permissions = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}
        ModalBottomSheet(onDismiss, containerColor = Color.Transparent) {
            val png = remember(event) { qrPng("https://photoshare.example/qr/${event.id}/") }
            val painter = remember(png) { BitmapPainter(BitmapFactory.decodeByteArray(png, 0, png.size).asImageBitmap()) }
            ModalSheetContent(count, event, false, onDismiss, permissions, painter, false, context, png)(this)
        }
    }

    /** A QR code of [text] as PNG bytes. */
    private fun qrPng(text: String): ByteArray {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) bitmap.setPixel(x, y, if (matrix[x, y]) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /** A state that follows the value it's given on each composition. */
    @Composable
    private fun <T> mirror(value: T): MutableState<T> = remember { mutableStateOf(value) }.also { SideEffect { it.value = value } }
}
