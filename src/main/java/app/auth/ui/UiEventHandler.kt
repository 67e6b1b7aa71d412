package app.auth.ui

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.auth.signin.GoogleAccountSignInCoroutine
import app.auth.signin.SignInViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.launch

/**
 * Receives the Google account of a finished Google sign-in intent (missing from the tree; written
 * from SignInViewModel's one use) and signs in to Firebase with it through
 * GoogleAccountSignInCoroutine. The activity is kept as the caller passes it.
 */
class UiEventHandler(
    private val activity: Activity,
    private val viewModel: SignInViewModel,
    private val onSuccess: () -> Unit,
) : OnSuccessListener<GoogleSignInAccount> {
    override fun onSuccess(account: GoogleSignInAccount) {
        viewModel.viewModelScope.launch {
            GoogleAccountSignInCoroutine(account, viewModel, onSuccess).run()
        }
    }
}
