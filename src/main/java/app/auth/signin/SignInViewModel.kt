package app.auth.signin

import android.app.Activity
import androidx.core.content.ContextCompat
import app.base.BaseViewModel
import cache.UserProfileCache
import callbacks.FacebookCallbackHandler
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.GoogleAuthProvider
import config.FirebaseConfig
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import app.auth.ui.UiEventHandler
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import json.JsonUtils as JsonProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import photography.event.photo.sharing.R
import photography.event.photo.sharing.core.ui.features.signin.SignInType
import app.event.model.UserProfile
import storage.LocalStorage
import app.usecase.FirestoreUseCase
import app.utils.findActivity

/**
 * SignInViewModel handles Google and Facebook sign-in. It manages state updates related to
 * sign-in operations and user feedback.
 *
 * @param firebaseConfigHandler Handles configuration and initialization of Firebase services.
 * @param loginHelper Provides the credentials used for Google sign-in.
 * @param localStorage Provides local storage access for caching user data.
 * @param firestoreUsecase Use case for managing user data in Firebase's Firestore.
 */
class SignInViewModel(
    val firebaseConfigHandler: FirebaseConfig,
    private val loginHelper: CredentialManager?,
    val localStorage: LocalStorage,
    private val firestoreUsecase: FirestoreUseCase,
) : BaseViewModel<UpdateEvent, SignInState, ScreenEvent>() {
    /**
     * Creates the initial state of the ViewModel.
     * @return Initial state of type SignInState.
     */
    override fun createInitialState(): SignInState = SignInState(false, null, null, false, null, null, false, false)

    /**
     * Shared across instances, so every ViewModel registers on the same LoginManager and callback
     * manager.
     */
    companion object {
        val sdkInstance = LoginManager.getInstance()
        val callbackManager: CallbackManager = LoggerHolder.sharedInstance

    }

    /**
     * NONE skips locking, so the first read of auth must happen on one thread.
     */
    private val auth by lazy(LazyThreadSafetyMode.NONE) { firebaseConfigHandler.auth }

    /** The cloud data, under the name FetchEventCoroutine uses. */
    val cloudRepository get() = firestoreUsecase.cloudRepository

    // The state updates below are the coroutine classes the build left beside this file
    // (SetFlagAndMessage, SetErrorMessage, SetStringField, SetLoadingFlag, SetBooleanFlag,
    // ClearSignInState, ClearSignInStateKeepFlags); each changes the fields its copy mask names.
    private fun executeOnMain(block: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) { block() }
    }

    private fun setFlagAndMessage(flagValue: Boolean, message: String?) =
        setState(state.value.copy(isSignIn = flagValue, email = message))

    private fun setErrorMessage(message: String?) = setState(state.value.copy(toast = message))

    private fun setStringField(value: String?) = setState(state.value.copy(isSignInFail = value))

    private fun setLoadingFlag(flagValue: Boolean) = setState(state.value.copy(signInOption = flagValue))

    private fun setBooleanFlag(flagValue: Boolean) = setState(state.value.copy(showLoading = flagValue))

    private fun clearSignInState() = setState(state.value.copy(eventModel = null, getEventFail = false))

    private fun clearSignInStateKeepFlags() = setState(state.value.copy(signInOption = false))

    init {
        // Facebook results reach this callback only after HandleActivityResult forwards them to
        // callbackManager.
        sdkInstance.registerCallback(
            callbackManager,
            FacebookCallbackHandler(
                onCancel = {
                    dispatchEvent(Toast(toast = "Login Cancelled"))
                },
                onError = {
                    dispatchEvent(Toast(toast = "Login Failed"))
                },
                viewModel = this,
                onSuccess = {},
            )
        )
    }

    /**
     * Unregistering keeps the shared LoginManager from calling back into a cleared ViewModel.
     */
    override fun onCleared() {
        sdkInstance.unregisterCallback(callbackManager)
    }

    /**
     * Handles update events within the view model.
     * Updates the state based on the event.
     *
     * @param event Event to process.
     */
    override fun handleAction(event: UpdateEvent) {
        // Each update event is applied on the main thread through executeOnMain.
        when (event) {
            is UpdateSignInState -> executeOnMain {
                setFlagAndMessage(
                    flagValue = true,
                    message = event.email
                )
            }
            is UpdateSignInFailed -> executeOnMain {
                setStringField(value = event.isSignInFail)
            }

            is UpdateLoading -> executeOnMain {
                setBooleanFlag(flagValue = event.isLoading)
            }

            is Toast -> executeOnMain {
                setErrorMessage(message = event.toast)
            }

            // Choosing a sign-in option only turns on loading; it is turned off by a later
            // UpdateLoading.
            is UpdateSignInOption -> executeOnMain {
                setLoadingFlag(flagValue = true)
            }
        }

    }
    /**
     * Handles screen actions in the view model.
     *
     * @param action The action to process.
     */
    fun handleAction(action: ScreenEvent){
        when (action) {
            is ClearSignInStateEvent -> executeOnMain {
                clearSignInState()
            }

            is ClearSignInStateKeepFlagsEvent -> executeOnMain {
                clearSignInStateKeepFlags()
            }

            is GetEventById -> executeOnMain {
                FetchEventCoroutine(this, action.eventId).run()
            }

            is HandleActivityResult -> {
                // Forward the activity result to the Facebook callback manager
                callbackManager.onActivityResult(
                    action.requestCode,
                    action.resultCode,
                    action.data
                )
            }

            is SignIn -> {
                when (action.type) {
                    SignInType.GOOGLE -> {
                        val filterByNW = ContextCompat.getString(action.context, R.string.web_client_id)
                        // An empty web client id cannot request a Google ID token, so sign-in is
                        // refused up front.
                        if (filterByNW.isEmpty()) {
                            throw IllegalArgumentException("serverClientId should not be empty")
                        }

                        val googleOption = GetGoogleIdOption.Builder().setServerClientId(filterByNW).build()
                        val listOf = listOf(googleOption)
                        val providerList = GetCredentialRequest(listOf)

                        // Throws ClassCastException if the context is not itself an Activity, such
                        // as a wrapped context.
                        val activity = action.context as Activity
                        // This scope is not tied to the ViewModel, so the coroutine keeps running
                        // after onCleared.
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                // Request the Google credential and sign in to Firebase with its ID token
                                val response = loginHelper?.getCredential(activity, providerList) ?: return@launch
                                // Throws if the credential data is not a Google ID token, which
                                // lands in the catch below.
                                val googleCredential = GoogleIdTokenCredential.createFrom(response.credential.data)
                                signInWithCredential(
                                    username = googleCredential.idToken,
                                    usernameForFuture = googleCredential.displayName,
                                    onSignInComplete = action.onSuccess
                                )
                            } catch (e: Exception) {
                                // Every failure, including Firebase rejection, shows the same
                                // generic message.
                                dispatchEvent(Toast(toast = "Sign-in failed. Please try again."))
                            }
                        }
                    }

                    SignInType.FACEBOOK -> {
                            // findActivity is applied twice; the second call runs on the Activity
                            // the first one returned.
                            val newActivity = action.context.findActivity().findActivity()

                            sdkInstance.logIn(
                                activity = newActivity,
                                permissions = listOf("email")
                            )

                    }

                    else -> {}
                }
            }


            is SignInOption -> {
                // The activity is handed to UiEventHandler, which receives the signed-in account
                // on success.
                val activity = action.context.findActivity()

                // Auth with result
                val task = GoogleSignIn.getSignedInAccountFromIntent(action.intent)

                // Cancellation is ignored and failures are only printed, so the user sees no
                // feedback for either.
                task
                    .addOnCanceledListener {
                    }.addOnFailureListener { exception ->
                        exception.printStackTrace()
                    }.addOnSuccessListener(
                        UiEventHandler(activity, this, action.onSuccess)
                    )
            }
        }
    }



    /**
     * Signs in to Firebase with the Google ID token and stores the user's profile upon success.
     *
     * @param username Google ID token used to create the Firebase credential.
     * @param usernameForFuture Name used when the Firebase user has no display name.
     * @param onSignInComplete Callback to handle post sign-in actions.
     */
    suspend fun signInWithCredential(

        username: String?,
        usernameForFuture: String?,
        onSignInComplete: () -> Unit
    ) {

        // The ID token becomes a Firebase credential; null is passed for the access token.
        val credentialRequest = GoogleAuthProvider.getCredential(username, null)


        val credentialRequestTask = firebaseConfigHandler.auth
            .signInWithCredential(credentialRequest)
        // await throws on Firebase sign-in failure, so nothing below runs and the caller's catch
        // shows a toast.
        val resultProfile = credentialRequestTask.await()

        resultProfile.credential?.provider



        // Default values if the user data is missing
        val id: String = resultProfile.user?.uid ?: ""
        // Display name falls back to the Google credential name, then to an empty string.
        val profileImage = resultProfile.user?.displayName ?: usernameForFuture ?: ""
        // The email ends up in the profile's provider field, empty when Firebase has none.
        val userName: String = resultProfile.user?.email ?: ""

        // Process photo URL
        val photoUrl: String = resultProfile.user?.photoUrl?.toString() ?: ""

        // Phone number is stored as profileBanner, empty when absent.
        val profileBanner: String = resultProfile.user?.phoneNumber ?: ""

            // Create user profile
        val userProfile = UserProfile(
            id = id
            , email = userName
            , name = profileImage
            , phone = profileBanner
            , image = photoUrl
        )

        // Serialize user profile to JSON string
        val jsonString = JsonProvider.json.encodeToString(UserProfile.serializer(), userProfile)

        // Save the serialized profile to the data store
        localStorage.saveUserProfile(jsonString)

        // Logging runs after the profile is saved, so a logging failure cannot lose it.
        Timber.tag("UserProfileInstance")
        Timber.d("user profile saved")

        // Set user profile in the cache
        UserProfileCache.profile = userProfile

        // With no Firebase user, the profile of empty fields is still stored but no state, toast
        // or callback follows.
        resultProfile.user?.let { user ->
            // Save user ID in local storage
            localStorage.saveUserId(user.uid)

            // Marks the state as signed in with the email, which setFlagAndMessage stores as the
            // message.
            dispatchEvent(UpdateSignInState(email = resultProfile.user?.email))
            dispatchEvent(Toast(toast = "Signed in ${resultProfile.user?.email}"))

            // invoke login callback
            onSignInComplete()
        }



    }
}
