// Stand-in for com.facebook.login.LoginManager and LoginResult (facebook-common, Facebook's login
// module): Facebook's login screens can't run here. As in the SDK, logIn starts the login activity
// (com/facebook/FacebookActivity.kt, which answers one local account) for the Login request code,
// initializing the SDK first if nothing has; registerCallback registers on the real
// CallbackManagerImpl for that code, so the result that the activity's onActivityResult forwards to
// the callback manager reaches the callback: RESULT_OK sets the current access token and profile and
// calls onSuccess, RESULT_CANCELED onCancel, an error extra onError.
package com.facebook.login

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.CallbackManager
import com.facebook.FacebookActivity
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.facebook.internal.CallbackManagerImpl
import java.util.Date

/** The result of a Facebook login: the access token it granted. */
class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {
    // RequestCodeOffset.Login.toRequestCode() at the SDK's default offset (the app sets none); read
    // here without the SDK, which may not be initialized yet when the app registers its callback.
    private val requestCode = 0xface

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        if (callbackManager !is CallbackManagerImpl) throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        callbackManager.registerCallback(requestCode) { resultCode, data -> onActivityResult(resultCode, data, callback) }
    }

    fun unregisterCallback(callbackManager: CallbackManager) {
        if (callbackManager !is CallbackManagerImpl) throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        callbackManager.unregisterCallback(requestCode)
    }

    fun logIn(activity: Activity, permissions: Collection<String>) {
        // On a device FacebookInitProvider has initialized the SDK; Robolectric runs no manifest provider.
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(activity.applicationContext)
        val intent = Intent(activity, FacebookActivity::class.java).putStringArrayListExtra(FacebookActivity.PERMISSIONS, ArrayList(permissions))
        activity.startActivityForResult(intent, requestCode)
    }

    private fun onActivityResult(resultCode: Int, data: Intent?, callback: FacebookCallback<LoginResult>): Boolean {
        val error = data?.getStringExtra(FacebookActivity.ERROR)
        when {
            resultCode == Activity.RESULT_CANCELED -> callback.onCancel()
            resultCode != Activity.RESULT_OK || data == null || error != null -> callback.onError(FacebookException(error ?: "Unexpected login result"))
            else -> {
                val userId = data.getStringExtra(FacebookActivity.USER_ID)!!
                // The expiry is fixed at 60 days from now (5,184,000,000 ms), where the SDK takes
                // it from the login result.
                val token = AccessToken(
                    data.getStringExtra(FacebookActivity.TOKEN)!!, FacebookSdk.getApplicationId(), userId,
                    data.getStringArrayListExtra(FacebookActivity.PERMISSIONS), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                    Date(System.currentTimeMillis() + 60L * 24 * 3600 * 1000), Date(), null,
                )
                AccessToken.setCurrentAccessToken(token)
                Profile.setCurrentProfile(Profile(userId, null, null, null, data.getStringExtra(FacebookActivity.NAME), null))
                callback.onSuccess(LoginResult(token))
            }
        }
        return true
    }

    companion object {
        private val shared = LoginManager()

        @JvmStatic
        fun getInstance() = shared
    }
}
