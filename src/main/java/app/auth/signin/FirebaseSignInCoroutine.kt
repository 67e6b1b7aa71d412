/*
 * Exchanges a Facebook login result for a Firebase sign-in by building a credential from the
 * access token and awaiting loginHelper's signInWithCredential. It requires both a signed-in user
 * and a current Facebook profile name. On success it saves the uid, dispatches UpdateSignInOption
 * and passes the name to onSuccess; a missing value or any exception goes to onFailure.
 */
package app.auth.signin

import com.facebook.Profile
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class FirebaseSignInCoroutine(
    private val request: LoginResult,
    private val viewModel: SignInViewModel,
    private val onSuccess: (String) -> Unit,
    private val onFailure: (Exception) -> Unit
) {

    suspend fun run() {
        try {
            val credential = FacebookAuthProvider.getCredential(request.accessToken.token)
            val signInResult = viewModel.firebaseConfigHandler.loginHelper
                .signInWithCredential(credential)
                .await()

            val profileName: String? = Profile.getCurrentProfile()?.name

            if (signInResult.user == null || profileName == null) {
                val msg = "Login error: Profile name is null or authResult user is null"
                Timber.e(msg)
                onFailure(Exception(msg))
                return
            }

            // The !! cannot throw here, because a null user has already returned above.
            val uid = signInResult.user!!.uid
            viewModel.localStorage.saveUid(uid)
            viewModel.dispatchEvent(UpdateSignInOption())
            onSuccess(profileName)

        } catch (e: Exception) {
            Timber.e("Login error: " + e.message)
            e.printStackTrace()
            onFailure(e)
        }
    }
}
