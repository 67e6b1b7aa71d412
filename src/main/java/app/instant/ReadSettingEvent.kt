package app.instant

/**
 * Action carrying the id of the document the instant event is stored under; the view model
 * passes it to updateSettingCoroutine on IO.
 */
data class ReadSettingEvent(val store: String) : EventTypeSerializer()
