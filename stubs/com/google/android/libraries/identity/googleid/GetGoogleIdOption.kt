// Stand-in for com.google.android.libraries.identity.googleid.GetGoogleIdOption (Google's "googleid"
// library, not served by Maven Central). It only builds the credential option the app asks
// Credential Manager for; it never signs anybody in. Members: those the app calls.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.GetCustomCredentialOption

class GetGoogleIdOption private constructor(
    val serverClientId: String,
) : GetCustomCredentialOption(
    GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL,
    Bundle().apply { putString(BUNDLE_KEY_SERVER_CLIENT_ID, serverClientId) },
    Bundle().apply { putString(BUNDLE_KEY_SERVER_CLIENT_ID, serverClientId) },
    false,
) {
    class Builder {
        private var serverClientId: String = ""

        fun setServerClientId(serverClientId: String): Builder = apply { this.serverClientId = serverClientId }

        fun build(): GetGoogleIdOption {
            require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
            return GetGoogleIdOption(serverClientId)
        }
    }

    companion object {
        const val BUNDLE_KEY_SERVER_CLIENT_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID"
    }
}
