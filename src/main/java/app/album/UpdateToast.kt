package app.album

/** Event carrying a toast message to show. */
data class UpdateToast(val toast: String) : BaseEventState()
