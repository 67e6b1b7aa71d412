/*
 * ConsentType variant asking which images are available for an event.
 */
package app.imagepicker

import app.event.model.EventModel

data class QueryAvailableImage(val eventModel: EventModel) : ConsentType()
