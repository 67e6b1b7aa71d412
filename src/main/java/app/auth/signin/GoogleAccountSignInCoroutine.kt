package app.auth.signin

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import app.ui.helpers.ErrorReporter
import coroutine.wrapper.Logger2

class GoogleAccountSignInCoroutine(
    private val account: GoogleSignInAccount,
    private val viewModel: SignInViewModel,
    private val onSuccess: () -> Unit
) {

    /**
     * A null ID token ends silently: no sign-in call and no failure event.
     */
    suspend fun run() {
        try {
            val idToken = account.idToken

            if (idToken != null) {
                val email = account.email
                viewModel.signInWithCredential(idToken, email,  onSuccess)
            }

        } catch (e: Exception) {
            Logger2.instance.tag("SignInViewModel")
            ErrorReporter.reportException()
            viewModel.dispatchEvent(UpdateSignInFailed(e.message))
        }
    }
}
