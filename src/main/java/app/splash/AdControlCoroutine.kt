/*
 * Decides how the splash flow ends once interstitial ads might be shown. It reads the "ad_control"
 * remote string and decodes it as ProductIdsConfig. When config.enabled is true, it starts the
 * interstitial loader and then shows an ad through a mode-2 ConsentCallback, which sends Ready
 * once the show result arrives. Otherwise it sends Ready at once.
 */
package app.splash

import app.ads2.AdLifecycleObserver as InterstitialAds
import app.config.model.ProductIdsConfig
import app.config.remote.CompositionHelpers
import json.JsonUtils as JsonProvider
import timber.log.Timber

class AdControlCoroutine(
    private val viewModel: SplashViewModel,
    private val isPro: Boolean
) {

    suspend operator fun invoke() {

        val adControlJson = CompositionHelpers.get().getString("ad_control")

        // A missing config or a null or false enabled value counts as disabled, so the else branch
        // below sends Ready straight away.
        if (JsonProvider.json.decodeFromString(
                ProductIdsConfig.Companion.serializer(),
                adControlJson
            ).config?.enabled == true
        ) {
            InterstitialAds.interstitialLoader?.startLoad(
                true
            )
        }

        Timber.tag("SplashViewModel").d("Getting existing device ID from preferences")

        // The remote string is fetched and decoded a second time here. Both checks are normally
        // expected to agree.
        if (
            JsonProvider.json.decodeFromString(
                ProductIdsConfig.Companion.serializer(),
                CompositionHelpers.get().getString("ad_control")
            ).config?.enabled == true
        ) {
            InterstitialAds.showIfReady(
                ConsentCallback(
                    viewModel,
                    isPro,
                    2
                )
            )
        } else {
            viewModel.onEvent(
                SplashEvent.Ready(
                    isPro
                ),
            )
        }

    }

}
