package app.navigation

import transport.NavRoute

/** The event camera's route as its callers name it (Destination.EVENT). */
enum class Destination(override val route: String) : NavRoute {
    /**
     * Changing this string changes the route that every caller navigates to.
     */
    EVENT("event_screen"),
}
