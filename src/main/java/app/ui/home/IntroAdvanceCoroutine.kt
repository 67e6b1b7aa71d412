package app.ui.home

import app.analytics.AnalyticsDispatcher
import app.analytics.event.AnalyticsEvent
import androidx.navigation.NavHostController
import androidx.compose.foundation.pager.PagerState

// Advances the intro pager to the next page, or finishes the intro and opens the sign-in screen
suspend fun IntroAdvanceCoroutine(
    pagerState: PagerState,
    introPages: List<*>,
    introViewModel: IntroViewModel,
    navigation: NavHostController
) {
    val currentPage = pagerState.currentPage
    // Every page except the last only advances the pager. The last page ends the intro, and with
    // an empty list every call ends it.
    if (currentPage < introPages.size - 1) {
        val nextPage = pagerState.currentPage + 1
        pagerState.scrollToPage(nextPage)
    } else {
        AnalyticsDispatcher.log(AnalyticsEvent("finish_intro", null))
        introViewModel.validateSignIn(ValidateSignInAction)
        // The intro leaves the back stack before the sign-in screen opens, so Back cannot return to it.
        navigation.popBackStack("intro_screen", true)
        navigation.navigate("sign_in_screen", null)
    }
}
