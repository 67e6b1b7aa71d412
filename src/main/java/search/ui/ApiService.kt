package search.ui

import app.album.CompleteEventModel

/**
 * What a tap on an events-list row does (EventRowContent2, EventListItem). Missing from the tree;
 * written from its callers, which only open the tapped row's event.
 */
fun interface ApiService {
    /**
     * Called once per tap, with that row's event.
     */
    fun openEvent(event: CompleteEventModel)
}
