package app.event

import photography.event.photo.sharing.data.RevealPhoto

// User actions handled by EventViewModel.processAction, besides those in their own files.

/** A picked date, in seconds. */
data class UpdateDate(val date: Long) : ViewAction()

/**
 * Carries the RevealPhoto that updateRevealPhoto copies into the state.
 */
data class UpdateRevealPhotoAction(val value: RevealPhoto) : ViewAction()

/** A picked time of day: [time] (seconds) or the event date gives the base, then hour, minute and AM/PM. */
data class RevealPhotoAction(val time: Long?, val hour: Int, val minute: Int, val ampm: String) : ViewAction()

/** A picked cover image; onDone is invoked when the import finished. */
data class ImportPhotoAction(val uriString: String?, val onDone: (app.event.model.EventModel) -> Unit) : ViewAction()

/** A new number of guests. */
data class UpdateCount(val count: Int) : ViewAction()

/** A new subtitle. */
data class UpdateText(val text: String) : ViewAction()

object Refresh : ViewAction()

object StopLoading : ViewAction()
