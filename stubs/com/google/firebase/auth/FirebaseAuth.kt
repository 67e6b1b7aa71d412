// Stand-in for com.google.firebase.auth (firebase-auth), which is not served by Maven Central.
// Sign-in cannot reach Google's servers here: a credential signs in a local user kept in memory for
// the process. A token that is a JWT with an e-mail claim (what the sign-in stand-ins issue) gives a
// user with that e-mail and display name, uid derived from the e-mail; any other token a user whose
// uid is derived from the provider and token.
package com.google.firebase.auth

import android.net.Uri
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.util.UUID

open class AuthCredential internal constructor(val provider: String, internal val token: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential("google.com", idToken ?: accessToken)
}

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential("facebook.com", accessToken)
}

class GetTokenResult internal constructor(val token: String?)

class FirebaseUser internal constructor(
    val uid: String,
    val displayName: String? = null,
    val email: String? = null,
    val photoUrl: Uri? = null,
    val phoneNumber: String? = null,
) {
    private var token = UUID.randomUUID().toString()

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        if (FirebaseAuth.getInstance().currentUser !== this) {
            return Tasks.forException(FirebaseAuthException("ERROR_USER_NOT_FOUND", "The user is signed out."))
        }
        if (forceRefresh) token = UUID.randomUUID().toString()
        return Tasks.forResult(GetTokenResult(token))
    }

    /** Deletes the account: the user is signed out and can no longer get tokens. */
    fun delete(): Task<Void?> {
        // Only signs out, so signing in again with the same e-mail brings back the same uid.
        FirebaseAuth.getInstance().signOut()
        return Tasks.forResult(null)
    }
}

class AuthResult internal constructor(val user: FirebaseUser?, val credential: AuthCredential?)

class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)

class FirebaseAuth private constructor() {
    @Volatile var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val token = credential.token
        if (token.isNullOrEmpty()) {
            return Tasks.forException(FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is empty."))
        }
        val claims = token.split('.').takeIf { it.size == 3 }
            ?.let { runCatching { JSONObject(String(Base64.decode(it[1], Base64.URL_SAFE))) }.getOrNull() }
        val email = claims?.optString("email")?.takeIf { it.isNotEmpty() }
        // The same e-mail, or the same provider and token, always yields the same 28-character
        // uid, where the service assigns uids itself.
        val uid = UUID.nameUUIDFromBytes((email ?: "${credential.provider}:$token").toByteArray()).toString().replace("-", "").take(28)
        val user = FirebaseUser(uid, claims?.optString("name")?.takeIf { it.isNotEmpty() }, email)
        currentUser = user
        return Tasks.forResult(AuthResult(user, credential))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
