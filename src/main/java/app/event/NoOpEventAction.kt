/*
 * Holds an EventModel callback that ignores its argument.
 */
package app.event

import app.event.model.EventModel

val NoOpEventAction: (EventModel) -> Unit = {}
