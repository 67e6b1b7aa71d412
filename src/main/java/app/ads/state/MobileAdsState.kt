package app.ads.state

import java.util.concurrent.atomic.AtomicBoolean

/** Process-wide flags of the ads SDK set-up. */
object MobileAdsState {
    /** Set once ConsentInitializer has started the ads SDK, so that path runs once per process. */
    val isMobileAdsInitializeCalled = AtomicBoolean(false)
}
