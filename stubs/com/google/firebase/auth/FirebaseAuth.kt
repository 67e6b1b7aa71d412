// Stand-in for com.google.firebase.auth (firebase-auth), which is not served by Maven Central.
// Sign-in cannot reach Google's servers here: a credential signs in a local user whose uid is
// derived from the provider and token, kept in memory for the process.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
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
        val uid = UUID.nameUUIDFromBytes("${credential.provider}:$token".toByteArray()).toString().replace("-", "").take(28)
        val user = FirebaseUser(uid)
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
