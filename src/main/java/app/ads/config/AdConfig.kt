package app.ads.config

/** Ad unit ids of each slot and the test device ids, as AdInitializer reads them. */
class AdConfig(
    private val testDeviceIds: List<String>,
    private val appOpenIds: List<String>,
    private val interstitialIds: List<String>,
    private val rewardedIds: List<String>,
    private val nativeIds: List<String>,
) {
    /**
     * Each getter returns the very list passed to the constructor, with no copying or filtering.
     */
    fun getTestDeviceIds(): List<String> = testDeviceIds

    fun getAppOpenIds(): List<String> = appOpenIds

    fun getInterstitialIds(): List<String> = interstitialIds

    fun getRewardedIds(): List<String> = rewardedIds

    fun getNativeIds(): List<String> = nativeIds
}
