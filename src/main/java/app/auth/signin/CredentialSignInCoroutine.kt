/*
 * Runs one Credential Manager sign-in attempt. It asks the view model's SDK instance for a
 * credential using the given activity and request, and accepts only a custom credential of the
 * Google ID token type. It then passes the extracted ID token to signInWithCredential together
 * with onSuccess. A wrong credential type, a token parsing error and a retrieval exception all end
 * the same way: a log tag, an ErrorReporter call and an UpdateToastFailed event.
 */
package app.auth.signin

import android.app.Activity
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import app.ui.helpers.ErrorReporter
import coroutine.wrapper.Logger2

class CredentialSignInCoroutine(

    private val viewModel: SignInViewModel,
    private val activity: Activity,
    private val request: GetCredentialRequest,
    private val onSuccess: () -> Unit
) {

    /**
     * This is a suspend function, so it must be called from a coroutine; getCredential suspends
     * until it returns a response or throws.
     */
    suspend fun run() {
        try {

            val credential = viewModel.sdkInstance.value
                .getCredential(
                    context = activity,
                    request = request
                ).credential

            if (credential !is CustomCredential ||
                credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
            ) {
                Logger2.instance.tag("SignInViewModel")
                ErrorReporter.reportError()
                viewModel.dispatchEvent(
                    UpdateToastFailed()
                )
                // Returning here keeps a credential of any other kind away from the token parser
                // below.
                return
            }

            try {
                val googleIdTokenCredential =
                    GoogleIdTokenCredential.createFrom(credential.data)

                val idToken = googleIdTokenCredential.idToken

                // The email argument is null because this path reads only the token from the
                // credential.
                viewModel.signInWithCredential(idToken, null, onSuccess)

            } catch (e: GoogleIdTokenParsingException) {
                Logger2.instance.tag("SignInViewModel")
                ErrorReporter.reportException()
                viewModel.dispatchEvent(
                    UpdateToastFailed()
                )
            }

        } catch (e: GetCredentialException) {
            Logger2.instance.tag("SignInViewModel")
            ErrorReporter.reportException()
            viewModel.dispatchEvent(
                UpdateToastFailed()
            )
        }
    }
}
