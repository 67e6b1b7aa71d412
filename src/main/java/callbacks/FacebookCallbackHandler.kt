package callbacks

import androidx.lifecycle.viewModelScope
import app.auth.signin.FirebaseSignInCoroutine
import app.auth.signin.SignInViewModel
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import kotlinx.coroutines.launch

/**
 * The Facebook login callback SignInViewModel registers on LoginManager (missing from the tree;
 * written from its one caller). A successful Facebook login is handed to FirebaseSignInCoroutine,
 * which signs in to Firebase with the access token; its failure counts as an error.
 */
class FacebookCallbackHandler(
    private val onCancel: () -> Unit,
    private val onError: () -> Unit,
    private val viewModel: SignInViewModel,
    private val onSuccess: () -> Unit,
) : FacebookCallback<LoginResult> {

    override fun onCancel() = onCancel.invoke()

    /**
     * The exception itself is dropped; the caller only learns that login failed.
     */
    override fun onError(error: FacebookException) = onError.invoke()

    override fun onSuccess(result: LoginResult) {
        // Runs in the view model's scope, so the Firebase sign-in is cancelled if the view model
        // is cleared.
        viewModel.viewModelScope.launch {
            FirebaseSignInCoroutine(result, viewModel, { onSuccess() }, { onError() }).run()
        }
    }
}
