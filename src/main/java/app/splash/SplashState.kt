/*
 * State read by SplashNavigation. A null needSignIn is treated like false there.
 */
package app.splash

import app.base.UiState

data class SplashState(
    val isCompleted: Boolean,
    val hasError: Boolean,
    val isFirstOpen: Boolean,
    val needSignIn: Boolean?,
) : UiState()
