/*
 * Home action carrying an optional event model, which is null when constructed without one.
 */
package app.home

import app.event.model.EventModel

data class UpdateRecentlyAddEvent(val eventModel: EventModel? = null) : HomeAction()
