package app.event

import android.graphics.Bitmap
import app.event.model.EventModel

// CameraViewModel's action handlers; each runs the job class of the same name.

internal suspend fun CameraViewModel.saveCapturedImage(bitmap: Bitmap?) = SaveCapturedImage(this, bitmap).run()

/** Stores the caption in the camera state. */
internal fun CameraViewModel.updateCaption(value: String) =
    processEvent(contentFlow.value.copy(caption = value))

/**
 * Runs the UpdateCameraName job; the event's title becomes the camera name.
 */
internal suspend fun CameraViewModel.updateCameraName(value: EventModel) = UpdateCameraName(this, value).run()

internal suspend fun CameraViewModel.backgroundTaskCoroutine() = BackgroundTaskCoroutine(this)
