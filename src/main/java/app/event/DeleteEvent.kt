package app.event

/**
 * The callback gets true or false to report whether the delete succeeded.
 */
data class DeleteEvent(val onDelete: (Boolean) -> Unit) : ViewAction()
