package app.ads.state

/**
 * What became of a full-screen ad: it opened, it was closed, or it could not be loaded or shown.
 * The same enum is named app.ads.AdResult (app/ads3), adstate.AdResult (app.multiplex.Multiplexer),
 * app.ads2.AdState (ClickHandler) and app.ads.show.AdShowResult (ConsentCallback). The order matters:
 * ConsentCallback mode 2 ignores ordinal 0 (Opened) and lets the splash go on for 1 and 2.
 */
enum class AdState {
    Opened,
    Closed,
    /**
     * AdLoader.awaitAndCollect reports Failed when the load ended without an ad.
     */
    Failed,
}
