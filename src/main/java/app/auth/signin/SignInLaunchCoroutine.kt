/*
 * Starts Google Sign-In for the email and ID token, but only while the shared sign-in state has
 * signInOption turned on. The sign-in intent goes to the given launcher. The result arrives in the
 * callback registered when that launcher was created, not here.
 */
package app.auth.signin

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import photography.event.photo.sharing.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.CoroutineScope

class SignInLaunchCoroutine(
    val launcher: ActivityResultLauncher<Intent>,
    val context: Context,
    val signInState: MutableState<SignInState>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // When signInOption is false the call returns and nothing is launched.
        if (signInState.value.signInOption){
            // Asking for an ID token for the web client id makes the returned account carry a
            // token that a server can verify.
            val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(ContextCompat.getString(context, R.string.default_web_client_id))
                .requestEmail()
                .build()
            val signInClient = GoogleSignIn.getClient(context, signInOptions)
            val signInIntent = signInClient.signInIntent
            launcher.launch(signInIntent)
        }
    }
}
