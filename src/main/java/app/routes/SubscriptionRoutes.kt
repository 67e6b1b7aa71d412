package app.routes

import transport.NavRoute

/** The premium-filter paywall. */
object FilterSubscriptionRoute : NavRoute {
    /**
     * The nav graph matches this exact string.
     */
    override val route = "filter_subscription_screen"
}

/** The photo-limit paywall. */
object PhotoLimitSubscriptionRoute : NavRoute {
    /**
     * The nav graph matches this exact string.
     */
    override val route = "photo_limit_subscription_screen"
}
