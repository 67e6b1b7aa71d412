package navigation

/** The graph's controller under the name the event card (app.album.EventItemContent) gives it. */
typealias AppNavController = androidx.navigation.NavHostController
