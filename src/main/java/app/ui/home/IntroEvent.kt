package app.ui.home

/**
 * The intro view model's one event: whether the user still has to sign in. Missing from the tree;
 * callers also name it intro.SignInValidation (app/auth/ui/DispatchAction.java) and
 * app.intro.LoadingEvent (app/tabs/ActionHandler.kt).
 */
data class IntroEvent(val needSignIn: Boolean)
