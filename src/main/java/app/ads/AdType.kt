package app.ads

/** Which kind of ad a notice to the manager's listener (StateValue.adHolder) is about. */
enum class AdType {
    /**
     * One constant per full-screen slot kind: app open, interstitial, rewarded.
     */
    AppOpenAd,
    InterstitialAd,
    RewardAd,
}
