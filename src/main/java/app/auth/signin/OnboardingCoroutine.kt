/*
 * Installs tap detection inside a pointer input scope and suspends there, resolving each tap
 * against the consent text through OnboardingActions kind 0 to open terms or privacy.
 */
package app.auth.signin

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString

suspend fun OnboardingCoroutine(
    sessionHolder: androidx.compose.runtime.MutableState<Any?>,
    consentFlow: AnnotatedString,
    openTerms: () -> Unit,
    openPrivacy: () -> Unit,
    scope: PointerInputScope
) {
    OnboardingActions(sessionHolder, consentFlow, openTerms, openPrivacy, 0).let { scope.detectTapGestures(onTap = it) }
}
