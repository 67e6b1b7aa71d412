// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth, not
// served by Maven Central). Its sign-in intent names no activity, so it signs nobody in.
package com.google.android.gms.auth.api.signin

import android.content.Intent

class GoogleSignInClient internal constructor(val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
}
