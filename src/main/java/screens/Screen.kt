package screens

import transport.NavRoute

/** The scheduled-event form's route as its callers name it (Screen.CREATE_SCHEDULE). */
enum class Screen(override val route: String) : NavRoute {
    /**
     * Callers navigate by this route, so it must match the graph's destination.
     */
    CREATE_SCHEDULE("create_schedule_screen"),
}
