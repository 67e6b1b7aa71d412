/*
 * Turns preview intents and internal events into coroutines launched in viewModelScope, and keeps
 * the preview state in contentFlow. Static helpers write an image stream to DCIM/CameraEvents in
 * one of two ways: as a direct file plus a MediaStore row, or entirely through MediaStore. Another
 * helper shares a file through a chooser.
 */
package app.gallery

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.usecase.FirestoreUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import photography.event.photo.sharing.data.ImageModel
import java.io.File
import java.io.InputStream

class ImageShareViewModel(val firestoreUsecase: FirestoreUseCase) : BaseViewModel<ImagePreviewState, Any>() {


    override fun createInitialState(): ImagePreviewState =
        ImagePreviewState(null, false, false, "")

    override fun handleEvent(action: Any) {
        // An ImagePreviewState replaces contentFlow's value on the calling thread, and the other
        // events launch on IO. UpdateDeleted never reads its fields and always passes true.
        when (action) {
            // A state passed to processEvent replaces the current one.
            is ImagePreviewState -> contentFlow.value = action
            is UpdateDeleted -> viewModelScope.launch(Dispatchers.IO) {
                (UpdateDeletedCoroutine(this@ImageShareViewModel, true, null) as suspend CoroutineScope.() -> Unit)(this)
            }

            is UpdateLoading -> viewModelScope.launch(Dispatchers.IO) {
                (UpdateSavingCoroutine(this@ImageShareViewModel, action.isLoading, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }
    }

    fun handleIntent(intent: UiEvent) {
        when (intent) {
            is ShareImageAction -> viewModelScope.launch(Dispatchers.IO) {
                (ExportImageCoroutine(this@ImageShareViewModel, intent.onComplete, intent.context, null) as suspend CoroutineScope.() -> Unit)(this)
            }

            is InitImageAction -> viewModelScope.launch(Dispatchers.IO) {
                LoadUserIdCoroutine(this@ImageShareViewModel, intent.imageModel)()
            }

            is SaveImageAction -> viewModelScope.launch(Dispatchers.Main) {
                // Only the save branch starts on the main dispatcher; the other intents start on
                // IO.
                SaveImageCoroutine(this@ImageShareViewModel, intent.onComplete, intent.context)()
            }

            is DeleteImageAction -> viewModelScope.launch(Dispatchers.IO) {
                DeleteImageCoroutine(this@ImageShareViewModel, intent.onComplete)()
            }
        }
    }

    companion object {
        /**
         * Saves an image to the public DCIM/CameraEvents directory and registers it in MediaStore.
         */
        @JvmStatic
        fun saveImageToDcim(context: Context, imageModel: ImageModel, inputStream: InputStream): Uri? {
            val dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val eventDir = File(dcimDir, "CameraEvents")
            // Creates the folder on first use; the bytes then go to IMG_<id>.jpg, overwriting any
            // earlier save of the same image.
            if (!eventDir.exists()) {
                eventDir.mkdirs()
            }

            val fileName = "IMG_${imageModel.id}.jpg"
            val file = File(eventDir, fileName)

            file.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream)
            }
            // The caller's stream is closed here after the copy, so it cannot be reused.
            inputStream.close()

            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // The new MediaStore row points at the written file through its DATA path; insert
                // returns null if no row is created.
                put(MediaStore.Images.Media.DATA, file.absolutePath)
            }

            return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }

        /**
         * Saves an image to DCIM/CameraEvents through MediaStore.
         */
        @JvmStatic
        fun saveImageToMediaStore(context: Context, imageModel: ImageModel, inputStream: InputStream): Uri? {
            val fileName = "IMG_${imageModel.id}.jpg"
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/CameraEvents")
            }

            val resolver = context.contentResolver
            // Here MediaStore creates the file itself under RELATIVE_PATH; a null uri means
            // nothing was written, and it is returned as is.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            uri?.let {
                // Bytes are copied only if an output stream opens for the new uri. The input
                // stream is closed whenever a uri exists.
                resolver.openOutputStream(it)?.use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
                inputStream.close()
            }
            return uri
        }

        /**
         * Opens a chooser to share an image file.
         */
        @JvmStatic
        fun shareImageFile(context: Context, file: File) {
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for the app. The file must lie inside that provider's configured paths, or
            // getUriForFile throws.
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.provider",
                file
            )

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, uri)
                // Without this flag, the receiving app could not open the content uri.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

            context.startActivity(Intent.createChooser(shareIntent, "Share Image"))
        }
    }
}
