// Stand-in for com.facebook.FacebookActivity (facebook-common), the activity the Facebook SDK starts
// for a login: here it signs in one local account at once and finishes. signin.email and signin.name
// (system properties) name the account; the access token is an unsigned JWT with those claims, which
// the Firebase Auth stand-in reads. signin.result=cancel answers RESULT_CANCELED, fail an error.
package com.facebook

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import org.json.JSONObject
import java.util.UUID

class FacebookActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = System.getProperty("signin.email", "test.user@example.com")
        val name = System.getProperty("signin.name", "Test User")
        val userId = UUID.nameUUIDFromBytes(email.toByteArray()).leastSignificantBits.toULong().toString()
        val b64 = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
        val token = b64("""{"alg":"none"}""") + "." + b64(JSONObject().put("sub", userId).put("email", email).put("name", name).toString()) + "."
        when (System.getProperty("signin.result")) {
            "cancel" -> setResult(RESULT_CANCELED)
            "fail" -> setResult(RESULT_OK, Intent().putExtra(ERROR, "Login failed"))
            else -> setResult(RESULT_OK, Intent().putExtras(intent).putExtra(TOKEN, token).putExtra(USER_ID, userId).putExtra(NAME, name))
        }
        finish()
    }

    companion object {
        const val PERMISSIONS = "permissions"
        const val TOKEN = "access_token"
        const val USER_ID = "user_id"
        const val NAME = "name"
        const val ERROR = "error"
    }
}
