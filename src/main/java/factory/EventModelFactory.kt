package factory

import app.event.model.EventModel
import java.util.UUID
import photography.event.photo.sharing.data.EventType
import photography.event.photo.sharing.data.FilterPhoto
import photography.event.photo.sharing.data.PreviewStyle
import photography.event.photo.sharing.data.RevealPhoto
import photography.event.photo.sharing.data.Status

/**
 * Builds a new event with a fresh id, the same values as SharedComposeHelpers.createNewEvent.
 */
object EventModelFactory {
    fun create(isInstant: Boolean): EventModel {
        val id = UUID.randomUUID().toString()
        // The clock is read separately for start and end, so end - start is 14400 or, across a
        // second boundary, 14401.
        val start = System.currentTimeMillis() / 1000
        // Times are in epoch seconds; the event ends four hours after it is created.
        val end = 14400 + System.currentTimeMillis() / 1000
        val type = if (isInstant) EventType.instant else EventType.schedule
        // Instant and scheduled events differ only in type. Both get 15 photos per person, 10
        // guests and the none and disposable filters.
        return EventModel(
            id = id,
            createdTimeInterval = start,
            expiredTimeInterval = end,
            photoPerPerson = 15,
            allowAdditionalUpload = true,
            numberOfGuest = 10,
            type = type,
            previewStyle = PreviewStyle.none,
            revealPhoto = RevealPhoto.during,
            status = Status.active,
            extraFilters = listOf(FilterPhoto.none, FilterPhoto.disposable),
        )
    }
}
