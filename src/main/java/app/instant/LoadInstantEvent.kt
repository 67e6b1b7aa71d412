package app.instant

/**
 * Action to load the signed-in user's instant event that is still running at [timestamp]
 * (seconds); the view model runs loadInstantEventCoroutine on IO.
 */
data class LoadInstantEvent(val timestamp: Long) : EventTypeSerializer()
