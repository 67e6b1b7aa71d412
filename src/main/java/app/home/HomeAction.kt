package app.home

/**
 * Actions the home view model handles: OpenEventFromUrl, AddEventLocal, RefreshEvent,
 * UpdateRecentlyAddEvent and FinishOnboarding.
 */
sealed class HomeAction

/** Sent when the user finishes the onboarding pages (OnboardingActions). */
object FinishOnboarding : HomeAction()
