// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-auth, not
// served by Maven Central). The stand-in GoogleSignIn never returns one.
package com.google.android.gms.auth.api.signin

class GoogleSignInAccount internal constructor(
    val idToken: String?,
    val email: String?,
    val displayName: String?,
)
