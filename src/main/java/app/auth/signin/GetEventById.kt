/*
 * Screen event carrying a single event id string.
 */
package app.auth.signin

data class GetEventById(val eventId: String) : ScreenEvent()
