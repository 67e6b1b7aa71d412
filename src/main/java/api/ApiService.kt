package api

import app.event.model.EventModel

/**
 * What the instant-event card (app.event.card.EventCardContent) asks of home: its round button closes the card
 * (popBackStack), "Take photo" opens the event's camera (openCamera). Missing from the tree; written from those
 * two calls. Home's implementation is app.home.InstantEventCard.
 */
interface ApiService {
    fun popBackStack()
    /**
     * Receives the event the card shows, so the camera opens for that event.
     */
    fun openCamera(event: EventModel)
}
