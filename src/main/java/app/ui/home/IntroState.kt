package app.ui.home

import state.ComposeBase

/**
 * isCompleted is set once the intro has finished. needSignIn stays null until a result is
 * reported.
 */
data class IntroState(
    val isCompleted: Boolean,
    val needSignIn: Boolean?
) : ComposeBase()
