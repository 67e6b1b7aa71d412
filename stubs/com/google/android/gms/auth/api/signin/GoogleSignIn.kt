// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth, not served
// by Maven Central). No Google account can be reached here: the client's intent opens nothing and
// reading a result always fails, so nobody is ever signed in by this class.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient(options)

    /**
     * Always fails, even for a result the SDK would accept.
     */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        Tasks.forException(IllegalStateException("Google sign-in is not available"))
}
