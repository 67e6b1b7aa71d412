// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (play-services-auth, not
// served by Maven Central): it only records what the app asks for.
package com.google.android.gms.auth.api.signin

class GoogleSignInOptions private constructor(
    val serverClientId: String?,
    val requestsEmail: Boolean,
) {
    class Builder(base: GoogleSignInOptions) {
        private var serverClientId: String? = base.serverClientId
        private var requestsEmail: Boolean = base.requestsEmail

        fun requestIdToken(serverClientId: String): Builder = apply { this.serverClientId = serverClientId }

        fun requestEmail(): Builder = apply { requestsEmail = true }

        fun build(): GoogleSignInOptions = GoogleSignInOptions(serverClientId, requestsEmail)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}
