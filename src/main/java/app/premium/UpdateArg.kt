/*
 * Action carrying an event for the view model to place in the screen's content.
 */
package app.premium

import app.event.model.EventModel

data class UpdateArg(val event: EventModel) : FilterAction()
