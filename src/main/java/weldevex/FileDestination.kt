package weldevex

import transport.NavRoute

/** Routes their callers name as members: the event's gallery and the photo preview (also named WeldeVex.IMAGE). */
enum class FileDestination(override val route: String) : NavRoute {
    /**
     * Only these route strings reach navigation, not the constant names.
     */
    eventAlbum("event_album_screen"),
    IMAGE("photo_screen"),
}
