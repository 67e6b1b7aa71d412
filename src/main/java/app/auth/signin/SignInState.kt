package app.auth.signin

import app.base.UiState as ComposeBase
import app.event.model.EventModel

// ---------------- STATE ----------------

data class SignInState(
    val isSignIn: Boolean,
    val email: String?,
    val isSignInFail: String?,
    val signInOption: Boolean,
    @JvmField val toast: String?,
    val eventModel: EventModel?,
    val getEventFail: Boolean,
    val showLoading: Boolean,
) : ComposeBase()
