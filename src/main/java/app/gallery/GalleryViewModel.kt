/*
 * Holds the gallery screen's DetailEventState and turns UI requests into coroutines on
 * viewModelScope. handleAction, dispatchAction and updateSelection each match or forward a request
 * and launch a separate coroutine, on IO except for saving, which uses Main. The work itself runs
 * in top-level helpers that receive this view model and write back through setState or loadImages.
 * loadImages fetches an album's images, narrows them to what the viewer may see, and stores the
 * derived lists in one update. The companion's static helpers write a stream into MediaStore and
 * share a file through a FileProvider chooser.
 */
package app.gallery

import app.album.Album
import app.base.BaseViewModel
import app.usecase.FirestoreUseCase

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.event.model.EventModel
import app.mapper.toSharedPhoto as toDisplayImage
import photography.event.photo.sharing.data.ImageModel
import photography.event.photo.sharing.data.SourceType
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import gallery.GalleryRefreshAction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

class GalleryViewModel(
    val firestoreUsecase: FirestoreUseCase
): BaseViewModel<Any, DetailEventState, Any>() {
    /**
     * resetStatus runs asynchronously after construction, so early reads of uiState can still see
     * the initial state.
     */
    init {
            viewModelScope.launch(Dispatchers.IO) {
                resetStatus()
            }
    }
    /**
     * Everything starts empty: blank models and lists, progress 0, all flags false and no toast.
     */
    override fun createInitialState(): DetailEventState {
        return DetailEventState(
            event = EventModel(),
            album = Album(),
            userId = "",
            images = emptyList(),
            displayImages = emptyList(),
            participantNames = emptyList(),
            myImages = emptyList(),
            captureImages = emptyList(),
            cameraRollImages = emptyList(),
            progress = 0,
            isExporting = false,
            eventUpdate = null,
            isLoading = false,
            isRefresh = false,
            toast = null
        )
    }

    /**
     * Each recognised event gets its own coroutine, so two quick calls are not guaranteed to
     * finish in call order.
     */
    override fun handleAction(event: Any) {
        when (event) {
            is UpdateGalleryLoading -> {
                viewModelScope.launch(Dispatchers.IO) {
                    setLoading(event.loading)
                }
            }

            is UpdateExportState -> {
                viewModelScope.launch(Dispatchers.IO) {
                    setExporting(event.exporting)
                }
            }

            else -> {
                // Only UpdateGalleryLoading and UpdateExportState are handled here; any other event object throws
                // on the caller's thread, before any coroutine starts.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * The selected flag is passed on as the ownerOnly argument of updateSelectionInternal.
     */
    fun updateSelection(selectedImages: List<String>, selected: Boolean) {

        viewModelScope.launch(Dispatchers.IO) {
            updateSelectionInternal(selectedImages, selected)
        }
    }

    /**
     * Each action is launched independently. An unrecognised action throws
     * NoWhenBranchMatchedException on the caller's thread.
     */
    fun dispatchAction(action: Any) {
        when (action) {
            is InitAlbumEvent -> {
                viewModelScope.launch(Dispatchers.IO) {
                    initAlbum(action.event)
                }
            }

            is FilterImageAction -> {
                viewModelScope.launch(Dispatchers.IO) {
                    filterImages(
                        action.type,
                        action.participantImageInfoModel
                    )
                }
            }

            is ExportImageAction -> {
                viewModelScope.launch(Dispatchers.IO) {
                    exportImage(action.context)
                }
            }

            is ShareImage -> {

                viewModelScope.launch(Dispatchers.IO) {
                    shareImageRequest(
                        action.context,
                        action.imageModel, action.onComplete
                    )
                }
            }

            is SaveImageRequest -> {
                // Unlike the other branches, saving starts on the main dispatcher, so
                // downloadImage begins on the UI thread.
                viewModelScope.launch(Dispatchers.Main) {
                    saveImage(
                        action.context,
                        action.imageModel, action.onComplete
                    )
                }
            }

            is DeleteImageRequest -> {
                viewModelScope.launch(Dispatchers.IO) {
                    deleteImage(action.imageModel, action.onComplete)
                }
            }

            is GalleryRefreshAction -> {
                viewModelScope.launch(Dispatchers.IO) {
                    refresh()
                }
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * The value is cast to a suspend CoroutineScope extension and called with a scope over the
     * current coroutineContext. It therefore runs inside this coroutine instead of launching
     * another.
     */
    private suspend fun setLoading(loading: Boolean) {
        (UpdateFlagCoroutine(this, loading, null) as suspend CoroutineScope.() -> Unit)(CoroutineScope(coroutineContext))
    }

    /**
     * This uses the same in-coroutine call pattern as setLoading, applied to the exporting flag.
     */
    private suspend fun setExporting(exporting: Boolean) {
        (UpdateLoadingCoroutine(this, exporting, null) as suspend CoroutineScope.() -> Unit)(CoroutineScope(coroutineContext))
    }

    /**
     * This and the private members below only forward to top-level functions, with this view model
     * as the first argument.
     */
    private suspend fun initAlbum(event: EventModel) = fetchRefresh(this, event)

    private suspend fun filterImages(type: Int, participant: ParticipantImageInfoModel?) =
        ImageListFilter(this, type, participant)

    private suspend fun exportImage(context: Context) = ImageUrlCollector(this, context)

    // Downloads the image and opens the share sheet (SaveCoroutine, ImageShareTask kind 20).
    private suspend fun shareImageRequest(context: Context, image: ImageModelDisplay, onComplete: () -> Unit) {
        (SaveCoroutine(this, context, image, onComplete, null) as suspend CoroutineScope.() -> Unit)(CoroutineScope(coroutineContext))
    }

    private suspend fun saveImage(context: Context, image: ImageModelDisplay, onComplete: () -> Unit) =
        downloadImage(this, context, image, onComplete)

    /**
     * This resolves to a three-argument shareImage, not the companion's shareImage(Context, File).
     */
    private suspend fun deleteImage(image: ImageModelDisplay, onComplete: () -> Unit) =
        shareImage(this, image, onComplete)

    private suspend fun refresh() = refreshTimeout(this)

    private suspend fun updateSelectionInternal(images: List<String>, ownerOnly: Boolean) =
        ImageGroupingTask(this, images, ownerOnly)

    /**
     * A single copy replaces the event, sets the toast and clears isRefresh.
     */
    fun setStatusMessage(event: EventModel, message: String?) {
        setState(
            uiState.value.copy(
                event = event,
                toast = message,
                isRefresh = false
            )
        )
    }

    internal suspend fun loadImages(event: EventModel, album: Album, ownerId: String) {
        // Event and album are stored first, so observers get them even when the method returns
        // early below.
        setState(uiState.value.copy(event = event, album = album))
        // With no image ids the event and album are still stored, the image lists are cleared
        // and isRefresh is reset.
        if (album.imageIds.isEmpty()) {
            setState(
                uiState.value.copy(
                    images = emptyList(),
                    displayImages = emptyList(),
                    participantNames = emptyList(),
                    myImages = emptyList(),
                    captureImages = emptyList(),
                    cameraRollImages = emptyList(),
                    isRefresh = false
                )
            )
            return
        }
        // Admins and viewers of galleries open to guests see every image; anyone else sees only
        // their own. For example, a guest "u1" in a closed gallery gets only images with ownerId
        // "u1", and participants then has at most one entry.
        val showAll = ownerId == event.adminId || event.guestCanViewGallery
        val fetched = firestoreUsecase.cloudRepository.getImages(album.imageIds).toMutableList()
        val images = if (showAll) {
            fetched
        } else {
            fetched.filter { it.ownerId == ownerId }
        }
        // groupBy keeps owners in order of first appearance, and each group holds at least one
        // image. The name comes from that group's first image, or "" if it has none.
        val participants = images.groupBy { it.ownerId }.map { (key, value) ->
            ParticipantImageInfoModel(key, value.firstOrNull()?.ownerName ?: "", value)
        }
        // When showAll is false, this equals images, because both use the same filter.
        val myImages = images.filter { it.ownerId == ownerId }
        val cameraRollSource = images.filter { it.sourceType == SourceType.cameraRoll }
        val captureImages = images.filter { it.sourceType == SourceType.capture }
        // This snapshot is read after the first setState, so it already carries the new event and
        // album. The display mapping reads adminId from that stored event.
        val state = uiState.value
        val displayImages = images.map { it.toDisplayImage(ownerId, uiState.value.event.adminId) }
        val cameraRollImages = cameraRollSource.map { it.toDisplayImage(ownerId, uiState.value.event.adminId) }
        // All derived lists and the cleared refresh flag are published in one update.
        setState(
            state.copy(
                images = images,
                displayImages = displayImages,
                participantNames = participants,
                myImages = myImages,
                captureImages = captureImages,
                cameraRollImages = cameraRollImages,
                isRefresh = false
            )
        )
    }

    companion object {
        /**
         * This writes straight into the public DCIM/CameraEvents folder, creating it if absent.
         * The name comes from the image id, so saving the same id again overwrites the file. A
         * MediaStore row pointing at the file's absolute path is then inserted, and its Uri or
         * null is returned.
         */
        fun saveImageLegacy(
            context: Context,
            imageModel: ImageModel,
            inputStream: InputStream
        ): Uri? {
            val directory = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "CameraEvents"
            )
            if (!directory.exists()) {
                directory.mkdirs()
            }

            val fileName = "IMG_${imageModel.id}.jpg"
            val file = File(directory, fileName)

            // use closes only the file stream, so the input stream is closed on the next line.
            file.outputStream().use {
                inputStream.copyTo(it)
            }
            inputStream.close()


            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.DATA, file.absolutePath)
            }

            return context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
        }

        /**
         * A MediaStore row is inserted first under DCIM/CameraEvents, then the bytes are written
         * through the resolver. If insert returns null, nothing is written and null is returned.
         */
        fun saveImageToMediaStore(
            context: Context,
            imageModel: ImageModel,
            inputStream: InputStream
        ): Uri? {
            val values = ContentValues().apply {
                put(
                    MediaStore.Images.Media.DISPLAY_NAME,
                    "IMG_${imageModel.id}.jpg"
                )
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

                // Android 10+ only
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    "DCIM/CameraEvents"
                )
            }

            val resolver = context.contentResolver
            val imageUri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )

            imageUri?.let { uri ->
                resolver.openOutputStream(uri)?.use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
                inputStream.close()
            }

            return imageUri
        }

        fun shareImage(context: Context, file: File) {
            // The authority "<package>.provider" must match a FileProvider declared for this
            // package whose paths cover the file, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.provider",
                file
            )

            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, uri)
                // Without this flag, the receiving app could not read the content Uri.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            context.startActivity(Intent.createChooser(intent, "Share Image"))
        }
    }

}
