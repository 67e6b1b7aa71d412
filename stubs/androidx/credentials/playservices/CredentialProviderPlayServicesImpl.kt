// Stand-in for the provider of androidx.credentials:credentials-play-services-auth (its class and
// its metadata-holder service, registered in AndroidManifest.xml as that library registers them):
// Google Play services can't run here. The real androidx.credentials CredentialManager picks it as
// the pre-U provider when the device has no credential framework service. It answers a Google ID
// request with one local account: id/e-mail from the system property signin.email, display name
// from signin.name, and an unsigned JWT id token with those claims (the Firebase Auth stand-in reads
// them). signin.result=cancel answers a cancellation, fail an unknown error.
package androidx.credentials.playservices

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject
import java.util.concurrent.Executor

class CredentialProviderMetadataHolder : Service() {
    override fun onBind(intent: Intent?) = null
}

class CredentialProviderPlayServicesImpl(context: Context) : CredentialProvider {
    /**
     * Always true here; the real one checks for Play services.
     */
    override fun isAvailableOnDevice() = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val email = System.getProperty("signin.email", "test.user@example.com")
        val name = System.getProperty("signin.name", "Test User")
        // The cancellation signal is never checked.
        executor.execute {
            when {
                request.credentialOptions.none { it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL } ->
                    callback.onError(NoCredentialException("no Google ID option in the request"))
                System.getProperty("signin.result") == "cancel" ->
                    callback.onError(GetCredentialCancellationException("the user cancelled"))
                System.getProperty("signin.result") == "fail" ->
                    callback.onError(GetCredentialUnknownException("sign-in failed"))
                else -> {
                    val b64 = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
                    val claims = JSONObject().put("sub", email).put("email", email).put("name", name)
                    // Unsigned (alg none); Google's ID tokens are signed.
                    val idToken = b64("""{"alg":"none"}""") + "." + b64(claims.toString()) + "."
                    val credential = GoogleIdTokenCredential.Builder().setId(email).setDisplayName(name).setIdToken(idToken).build()
                    callback.onResult(GetCredentialResponse(credential))
                }
            }
        }
    }

    /**
     * Always fails here; the Play services provider can save passwords and passkeys.
     */
    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) = executor.execute { callback.onError(CreateCredentialUnsupportedException("not supported here")) }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) = executor.execute { callback.onResult(null) }
}
