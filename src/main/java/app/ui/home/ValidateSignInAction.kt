package app.ui.home

/**
 * The action IntroAdvanceCoroutine hands to IntroViewModel.validateSignIn (missing from the tree).
 */
object ValidateSignInAction
