package app.splash

/**
 * What the splash view model is told; InitArgs starts it with the screen's context. The flag each
 * event carries (named isPro or isActivePurchase by its senders) is the first-open preference
 * (app.storage.flow.PreferenceFlow kind 7) that SessionCountCoroutine read.
 */
sealed interface SplashEvent {
    /** Startup and ads are done. */
    data class Ready(val isPro: Boolean) : SplashEvent

    /** Startup ended early, after a failure that must not keep the splash up. */
    data class Completed(val isActivePurchase: Boolean) : SplashEvent

    /** The user's profile arrived. */
    data class Profile(val isPro: Boolean, val isNew: Boolean) : SplashEvent
}
