package app.event

/**
 * The callback gets null when the delete succeeded, else the failure's message.
 */
data class DeleteEvent(val onDelete: (String?) -> Unit) : ViewAction()
