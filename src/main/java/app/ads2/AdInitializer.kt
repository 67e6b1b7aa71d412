/*
 * Runs once the Mobile Ads SDK reports its initialization status. It logs the adapter statuses and
 * applies the configured test device ids to the SDK-wide request configuration. It then builds
 * four AdLoader instances from the config's id lists and stores them in the shared
 * AdLifecycleObserver fields. onCompleted is called with true only after all four fields are
 * assigned, so a callback can read them; it is never called with false.
 */
package app.ads2

import android.content.Context
import android.util.Log
import app.ads.config.AdConfig
import app.ads3.InterstitialAdManager
import app.ads3.RewardedAdManager
import ads.AdLoader
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus

class AdInitializer(
    val adConfig: AdConfig,
    val context: Context,
    onCompleted: (Boolean) -> Unit,
) {
    /**
     * Kept as a property so initialize can invoke it after the SDK status arrives.
     */
    val onCompleted = onCompleted

    fun initialize(
        initializationStatus: InitializationStatus,
    ) {
        val adConfig = adConfig

        val context = context

        val onCompleted = onCompleted

        Log.i(
            AdLifecycleObserver::class.java.simpleName,
            "init() adapterStatusMap:${initializationStatus.getAdapterStatusMap()}"
        )

        // Building from the current configuration keeps any settings already applied and replaces
        // only the test device ids.
        val requestConfiguration = MobileAds.getRequestConfiguration()
            .toBuilder()
            .setTestDeviceIds(adConfig.getTestDeviceIds())
            .build()
        // Set before any loader is built here.
        MobileAds.setRequestConfiguration(requestConfiguration)

        run {
            val activityContext = context
            // Each assignment replaces the previous loader, so a second initialize call discards
            // the earlier ones.
            AdLifecycleObserver.appOpenLoader = AdLoader(adConfig.getAppOpenIds(),
                InterstitialAdManager(activityContext, 1)
            )

            AdLifecycleObserver.interstitialLoader = AdLoader(adConfig.getInterstitialIds(),
                InterstitialAdManager(activityContext, 1)
            )

            AdLifecycleObserver.rewardedLoader = AdLoader(adConfig.getRewardedIds(),
                InterstitialAdManager(activityContext, 0)
            )

            AdLifecycleObserver.nativeLoader = AdLoader(adConfig.getNativeIds(),
                RewardedAdManager(activityContext)
            )
        }

        val onCompleted2 = onCompleted
        // Reached only if every step above returned normally; an exception skips the callback
        // entirely.
        onCompleted2.invoke(true)
    }
}
