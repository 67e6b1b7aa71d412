// Stand-in for com.facebook.login.LoginManager and LoginResult (facebook-common, Facebook's login
// module): Facebook sign-in can't run here
// (no Facebook app is set up and no network), so a login attempt ends as cancelled.
package com.facebook.login

import android.app.Activity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

/** The result of a Facebook login: the access token it granted. */
class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {
    private val callbacks = mutableMapOf<CallbackManager, FacebookCallback<LoginResult>>()

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        callbacks[callbackManager] = callback
    }

    fun unregisterCallback(callbackManager: CallbackManager) {
        callbacks.remove(callbackManager)
    }

    /** Nobody can sign in with Facebook here: every registered callback hears a cancel. */
    fun logIn(activity: Activity, permissions: Collection<String>) {
        callbacks.values.toList().forEach { it.onCancel() }
    }

    companion object {
        private val shared = LoginManager()

        @JvmStatic
        fun getInstance() = shared
    }
}
