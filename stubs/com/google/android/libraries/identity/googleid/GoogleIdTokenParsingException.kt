// Stand-in for com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
// (Google's "googleid" library, not served by Maven Central).
package com.google.android.libraries.identity.googleid

class GoogleIdTokenParsingException(cause: Throwable?) : Exception(cause)
