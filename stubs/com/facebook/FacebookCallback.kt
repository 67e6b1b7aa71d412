// Stand-in for com.facebook.FacebookCallback (facebook-common, Facebook's login module, which is
// not used here: see com/facebook/login/LoginManager.kt).
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)

    fun onCancel()

    fun onError(error: FacebookException)
}
