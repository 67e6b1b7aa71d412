/*
 * Holds the intro screen's completion flag and its pending sign-in decision.
 */
package app.ui.home

import app.base.UiState as ComposeBase

data class IntroState(
    val isCompleted: Boolean,
    val needSignIn: Boolean?
) : ComposeBase()
