/*
 * ShutterState case holding a found URL and an active event count.
 */
package app.album

data class ValidateEvent(
    val foundUrl: String,
    val activeEventCount: Int
) : ShutterState()
