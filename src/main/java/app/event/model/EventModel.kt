/*
 * Holds one event's settings as a serializable value, with custom serializers for the event type,
 * preview style and filter fields. Two helpers start work on a fresh IO-dispatcher coroutine, hand
 * it a future, and block until that future is completed.
 */
package app.event.model

import android.content.Context
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import photography.event.photo.sharing.data.EventType
import photography.event.photo.sharing.data.FilterPhoto
import photography.event.photo.sharing.data.PreviewStyle
import photography.event.photo.sharing.data.RevealPhoto
import photography.event.photo.sharing.data.Status

/**
 * Every property has a default, so decoding accepts input that omits any of them. revealPhoto and
 * status have no custom serializer and use the default one for their types.
 */
@Serializable
data class EventModel(
    val id: String = "",
    val createdTimeInterval: Long = 0,
    val expiredTimeInterval: Long = 0,
    val adminId: String = "",
    val participants: List<String> = emptyList(),
    val photoPerPerson: Int = 0,
    val albumId: String = "",
    val hosts: List<String> = emptyList(),
    val allowAdditionalUpload: Boolean = true,
    val guestCanViewGallery: Boolean = false,
    val numberOfGuest: Int = 5,
    @Serializable(EventTypeSerializer::class) val type: EventType = EventType.schedule,
    val title: String = "",
    val subTitle: String = "",
    val ctaTitle: String = "Take photo",
    val allowLiveActivity: Boolean = false,
    val paidEvent: Boolean = false,
    val coverImage: String = "",
    @Serializable(PreviewStyleSerializer::class) val previewStyle: PreviewStyle = PreviewStyle.none,
    @Serializable(FilterPhotoSerializer::class) val filterType: FilterPhoto = FilterPhoto.none,
    val revealPhoto: RevealPhoto = RevealPhoto.during,
    val status: Status = Status.active,
    @Serializable(FilterPhotoListSerializer::class) val extraFilters: List<FilterPhoto> = emptyList(),
) {
    /** The end time (epoch seconds) under the name the cards and the gallery gate read. */
    val endsAt get() = expiredTimeInterval

    // Blocks the calling thread until the coroutine completes the future.
    fun resolveTitle(context: Context): String {
        val resultFuture = CompletableFuture<String>()
        CoroutineScope(Dispatchers.IO).launch {
            relativeTime(context, resultFuture)
        }
        // join waits with no timeout, so the call returns only once relativeTime completes the
        // future. An exceptional completion is rethrown wrapped in CompletionException.
        return resultFuture.join()
    }

    /**
     * Same blocking hand-off as resolveTitle, except that elapsedTime is the function expected to
     * complete the future.
     */
    fun resolveCtaTitle(context: Context): String {
        val resultFuture = CompletableFuture<String>()
        CoroutineScope(Dispatchers.IO).launch {
            elapsedTime(context, resultFuture)
        }
        return resultFuture.join()
    }
}
