// Stand-in for com.google.android.libraries.identity.googleid.GoogleIdTokenCredential (Google's
// "googleid" library, not served by Maven Central). It only reads a credential that Credential
// Manager returned; nothing here produces one, so it never signs anybody in by itself.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CustomCredential

class GoogleIdTokenCredential private constructor(
    val id: String,
    val idToken: String,
    val displayName: String?,
    data: Bundle,
) : CustomCredential(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data) {

    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        const val BUNDLE_KEY_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID"
        const val BUNDLE_KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"
        const val BUNDLE_KEY_DISPLAY_NAME = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME"

        /** Reads the credential's bundle; throws [GoogleIdTokenParsingException] when it holds no ID token. */
        @JvmStatic
        fun createFrom(data: Bundle): GoogleIdTokenCredential {
            val idToken = data.getString(BUNDLE_KEY_ID_TOKEN)
                ?: throw GoogleIdTokenParsingException(IllegalArgumentException("no ID token in the credential data"))
            return GoogleIdTokenCredential(data.getString(BUNDLE_KEY_ID).orEmpty(), idToken, data.getString(BUNDLE_KEY_DISPLAY_NAME), data)
        }
    }
}
