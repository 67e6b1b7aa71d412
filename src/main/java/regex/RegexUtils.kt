/*
 * Hosts the sign-in screen behind an entry point that runs it with the caller's composer. The
 * screen mirrors the view model's UI state into local state and drives one SignInSuccessHandler
 * from effects keyed on the toast, isSignIn and signInOption. It also opens a dialog listing two
 * sign-in types, whose picks feed the same handler.
 */
package regex

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.auth.signin.AccountListContent
import app.auth.signin.ShowMessageToast
import app.auth.signin.SignInBackgroundContent
import app.auth.signin.SignInContent
import app.auth.signin.SignInItem
import app.auth.signin.SignInSuccessHandler
import app.auth.signin.SignInViewModel
import kotlinx.coroutines.CoroutineScope
import photography.event.photo.sharing.core.ui.features.signin.SignInType

/**
 * The sign-in screen (route sign_in_screen) as the graph calls it, with the composer passed
 * explicitly. onAction logs an analytics event as (name, parameters).
 */
object RegexUtils {
    /**
     * Wraps the screen in a composable lambda and calls it through its (Composer, Int) form with 0
     * as the changed bits, so it composes inside the caller's composition.
     */
    @Suppress("UNCHECKED_CAST")
    fun RegexScreen(
        navController: NavHostController,
        viewModel: SignInViewModel?,
        eventId: String?,
        onAction: (Any?, Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        // With no view model passed in, one is obtained through Hilt from the current owner.
        val content: @Composable () -> Unit = { SignInScreen(navController, viewModel ?: hiltViewModel(), eventId, onAction) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Composable
private fun SignInScreen(navController: NavHostController, viewModel: SignInViewModel, eventId: String?, onAction: (Any?, Any?) -> Any?) {
    val context = LocalContext.current
    // Seeded with the current value so the first frame has a state before the collector below
    // starts.
    val state = remember { mutableStateOf(viewModel.uiState.value) }
    // Keyed on the view model: a different instance restarts the collection.
    LaunchedEffect(viewModel) { viewModel.uiState.collect { state.value = it } }
    val isSignedIn = remember { mutableStateOf(false) }
    val dialogVisible = remember { mutableStateOf(false) }
    val signInType = remember { mutableStateOf<SignInType?>(null) }
    // Built anew on every recomposition, but it shares the remembered isSignedIn, state and
    // signInType holders with the effects and dialog below.
    val successHandler = SignInSuccessHandler(isSignedIn, { name, params -> onAction(name, params) }, eventId, viewModel, navController, state, signInType)
    // Runs on first composition and again whenever the toast value changes.
    LaunchedEffect(state.value.toast) { (ShowMessageToast(context, state, null) as suspend CoroutineScope.() -> Unit)(this) }
    // Also fires on first composition, before any sign-in has happened.
    LaunchedEffect(state.value.isSignIn) { successHandler.onSignInSuccess() }
    // A Facebook sign-in reports its success only as the state's signInOption, and leaves no e-mail.
    LaunchedEffect(state.value.signInOption) {
        // The flag is copied before the handler runs so the handler reads the new value.
        isSignedIn.value = state.value.signInOption
        successHandler.onSignInSuccess()
    }
    Box(Modifier.fillMaxSize()) {
        // The first commit's sign-in background (its variant 0, the looping video) under the banner.
        SignInBackgroundContent().invoke(this, currentComposer, 0)
        // Gets the dialog flag so the banner can open the account list.
        Box(Modifier.align(Alignment.BottomCenter)) { SignInContent(dialogVisible) }
    }
    if (dialogVisible.value) {
        // Dismissing only hides the list; a type already chosen stays in signInType.
        Dialog(onDismissRequest = { dialogVisible.value = false }) {
            // A chosen type goes to signInType, analytics events go to onAction, and a finished
            // pick calls onSignInSuccess.
            LazyColumn(content = AccountListContent(
                listOf(SignInItem(SignInType.GOOGLE), SignInItem(SignInType.FACEBOOK)),
                { signInType.value = it },
                { event, params -> onAction(event, params) },
                viewModel, context, successHandler::onSignInSuccess,
            ))
        }
    }
}
