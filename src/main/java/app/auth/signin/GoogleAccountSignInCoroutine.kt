/*
 * Passes a Google Sign-In account's ID token and email to the view model's signInWithCredential.
 * Any exception is logged and dispatched as UpdateSignInFailed with its message.
 */
package app.auth.signin

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import timber.log.Timber

class GoogleAccountSignInCoroutine(
    private val account: GoogleSignInAccount,
    private val viewModel: SignInViewModel,
    private val onSuccess: () -> Unit
) {

    suspend fun run() {
        try {
            val idToken = account.idToken

            // A null ID token skips sign-in silently, so neither the callback nor an event fires.
            if (idToken != null) {
                val email = account.email
                viewModel.signInWithCredential(idToken, email,  onSuccess)
            }

        } catch (e: Exception) {
            Timber.tag("SignInViewModel")
            Timber.e(e)
            viewModel.dispatchEvent(UpdateSignInFailed(e.message))
        }
    }
}
