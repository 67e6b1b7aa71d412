package app.filter

import photography.event.photo.sharing.data.FilterPhoto

/** The camera's filters: every FilterPhoto (a premium purchase unlocks them all as an event's extraFilters). */
object FilterCatalog {
    /**
     * Declaration order of FilterPhoto, so a new entry shows up here without any other change.
     */
    fun all(): List<FilterPhoto> = FilterPhoto.entries
}
