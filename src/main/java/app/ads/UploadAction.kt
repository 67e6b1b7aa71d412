/*
 * Runs the confirm action of a photo upload flow in one of two forms, set by the constructor used.
 * The PhotoViewModel form sends an analytics event and hands the chosen images to the view model
 * for upload; the NavHostController form optionally starts a background event computation and then
 * leaves the screen. Both forms check an in-progress flag first, so a repeated call while busy
 * does nothing.
 */
package app.ads

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.upload.UploadItem
import base.SendEvent
import app.event.model.EventModel
import playback.fling.ItemRef
import app.event.sync.ComputeAndSendEventFlag
import app.imagepicker.ImagePickerState
import app.imagepicker.PhotoViewModel
import app.imagepicker.UploadImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController
import app.ads.ContextAction as UploadCallback
import app.event.sync.PhotoPerPersonState

/**
 * Variant 0 is built by the PhotoViewModel constructor and variant 1 by the NavHostController one; each
 * casts its fields back to those types.
 */
class UploadAction private constructor(
    private val variant: Int,
    private val fromCamera: Boolean,
    private val callback: Any?,
    private val uploadState: State<Any?>,
    private val target: Any?,
    private val details: EventModel,
    private val listState: MutableState<Any?>,
    private val context: Any?,
    private val onUpload: Any?
) : Function0<Any?> {

    constructor(
        fromCamera: Boolean,
        callback: NavHostController,
        uploadState: MutableState<Any?>,
        target: ItemRef,
        details: EventModel,
        listState: MutableState<Any?>,
        context: MutableState<Any?>,
        onUpload: MutableState<Any?>
    ) : this(1, fromCamera, callback, uploadState, target, details, listState, context, onUpload)

    constructor(
        fromCamera: Boolean,
        callback: (Any?) -> Any?,
        target: PhotoViewModel,
        context: Context,
        details: EventModel,
        uploadState: MutableState<Any?>,
        listState: MutableState<Any?>,
        onUpload: () -> Any?
    ) : this(0, fromCamera, callback, uploadState, target, details, listState, context, onUpload)

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                // Skipping while isUploading stops a second tap from sending another event and
                // starting a duplicate upload.
                if (!(uploadState.value as ImagePickerState).isUploading) {
                    val screenName = if (fromCamera) "CAMERA" else "EVENT_PHOTO_LIBRARY"
                    val params = mapOf("screen_name" to screenName)
                    (this.callback as (Any?) -> Any?)(SendEvent("upload_photo", params))
                    // listState must hold UploadItem values; only their image fields are uploaded,
                    // in list order.
                    val imageList = (this.listState.value as List<UploadItem>).map { it.image }
                    val context = this.context as Context
                    // onUpload is wrapped together with the Context in the callback given to
                    // UploadImage, so it runs through that callback rather than directly here.
                    val uploadCallback = UploadCallback(this.onUpload as () -> Any?, context)
                    val uploadImage = UploadImage(context, imageList, this.details, uploadCallback)
                    (this.target as PhotoViewModel).upload(uploadImage)
                }
            }
            else -> {
                // In this form uploadState holds a plain Boolean rather than an ImagePickerState.
                if (!(uploadState.value as Boolean)) {
                    if (fromCamera) {
                        // Only the camera path starts this coroutine, on a new IO scope, and it is
                        // not awaited: the back stack pops right away, and popping does not cancel
                        // the job.
                        CoroutineScope(Dispatchers.IO).launch {
                            ComputeAndSendEventFlag(
                                this@UploadAction.target as ItemRef,
                                this@UploadAction.details,
                                this@UploadAction.listState as MutableState<Boolean>,
                                this@UploadAction.context as MutableState<PhotoPerPersonState>,
                                this@UploadAction.onUpload as MutableState<List<Int>>
                            ).run()
                        }
                    }
                    (this.callback as NavHostController).popBackStack()
                }
            }
        }
        // Both forms return Unit; results reach callers through the callback, the view model and
        // the shared states.
        return Unit
    }
}
