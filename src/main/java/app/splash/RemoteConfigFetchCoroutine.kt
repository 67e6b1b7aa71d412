/*
 * When invoked, it calls connectBilling on the view model's cyneza.
 */
package app.splash

class RemoteConfigFetchCoroutine(
    private val viewModel: SplashViewModel,
) {

    suspend operator fun invoke() {
        viewModel.cyneza.connectBilling()

    }


}
