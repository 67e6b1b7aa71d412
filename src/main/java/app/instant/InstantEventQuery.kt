package app.instant

/**
 * The query behind loadInstantEventCoroutine: the instant events that [userId] administers, read
 * from [collectionPath].
 */
data class InstantEventQuery(
    val userId: String,
    val collectionPath: String = "events",
)
