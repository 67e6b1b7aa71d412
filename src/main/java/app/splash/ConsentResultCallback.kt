package app.splash

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Called once consent allows ads: goes on with the ad step of the splash; kind only tells the
 * merged callbacks apart.
 */
class ConsentResultCallback(
    private val viewModel: SplashViewModel,
    private val isPro: Boolean,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // This runs in the view model's scope, so it is cancelled when the view model is cleared.
        // kind is not read.
        viewModel.viewModelScope.launch { AdControlCoroutine(viewModel, isPro)() }
    }
}
