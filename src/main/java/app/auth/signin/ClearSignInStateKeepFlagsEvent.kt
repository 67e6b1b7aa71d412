package app.auth.signin

/**
 * Screen event: turn the sign-in option flag off, other fields kept (ClearSignInStateKeepFlags).
 * Missing from the tree; SignInViewModel.handleAction takes it.
 */
object ClearSignInStateKeepFlagsEvent : ScreenEvent()
