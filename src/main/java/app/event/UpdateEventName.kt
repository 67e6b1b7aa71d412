/*
 * Carries the new title that EventViewModel applies to the event in an IO job.
 */
package app.event

data class UpdateEventName(val name: String) : ViewAction()
