/*
 * Home action carrying only the id of an event to open.
 */
package app.home

data class OpenEventFromUrl(val eventId: String) : HomeAction()
