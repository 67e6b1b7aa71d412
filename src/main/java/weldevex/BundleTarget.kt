package weldevex

import transport.NavRoute

/** The guest-number paywall that a scheduled event goes on to. */
object BundleTarget : NavRoute {
    /**
     * Must equal the route the graph registers; EventTransport.send appends its query after it.
     */
    override val route = "guest_limit_subscription_screen"
}
