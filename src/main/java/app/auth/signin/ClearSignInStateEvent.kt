package app.auth.signin

/**
 * Screen event: clear the fetched event and its failure flag (ClearSignInState). Missing from the
 * tree; SignInViewModel.handleAction takes it.
 */
object ClearSignInStateEvent : ScreenEvent()
