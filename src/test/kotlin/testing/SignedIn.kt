package testing

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.event.model.UserProfile
import app.injection.AppComponent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import json.JsonUtils
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import photography.event.photo.sharing.App
import java.util.UUID

/**
 * What a finished sign-in after the first open leaves behind, for tests that start the app signed
 * in: a new Firebase user, and its id, token and profile in LocalStorage (cleared of earlier tests).
 */
fun signedIn(app: App, name: String = "Test User"): FirebaseUser = runBlocking {
    val storage = (app.generatedComponent() as AppComponent).localStorage.get()
    // Clears what earlier tests stored, then marks the first open as done.
    storage.dataStore(app).edit { it.clear(); it[booleanPreferencesKey("is_first_open")] = false }
    // A random id token on each call; the access token is left null.
    val user = FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(UUID.randomUUID().toString(), null)).await().user!!
    storage.saveUserId(user.uid)
    storage.saveToken("token")
    // The profile is stored as JSON with the new user's uid and the given name.
    storage.saveUserProfile(JsonUtils.json.encodeToString(UserProfile.serializer(), UserProfile(user.uid, name = name)))
    user
}
