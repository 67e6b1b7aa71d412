package app.auth.signin

import c0.i1

suspend fun OnboardingCoroutine(
    sessionHolder: androidx.compose.runtime.MutableState<Any?>,
    consentFlow: u1.f_2,
    openTerms: () -> Unit,
    openPrivacy: () -> Unit,
    scope: f1.C_2
) {
    // Kind 0 expects this exact slot order: state, consent source, terms action, privacy action.
    OnboardingActions(sessionHolder, consentFlow, openTerms, openPrivacy, 0).let { i1.d(scope, it) }
}
