/*
 * Asks the view model to check consent for the given context. The outcome goes to a
 * ConsentResultCallback built with mode 0.
 */
package app.splash

import android.content.Context

class ConsentAdsCoroutine(
    private val viewModel: SplashViewModel,
    private val context: Context,
    private val isPro: Boolean
) {

    suspend operator fun invoke() {
        viewModel.checkConsent(
            context,
            ConsentResultCallback(
                viewModel,
                isPro,
                0
            ),
        )
    }

}
