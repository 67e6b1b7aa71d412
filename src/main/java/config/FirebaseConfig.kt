package config

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage

/**
 * The app's handle on Firebase, built once per process from the application context (Firebase is
 * initialised here if nobody has done it yet). The services are Firebase's shared instances.
 */
class FirebaseConfig(context: Context) {
    /**
     * Runs at construction, so the getters below find a default Firebase app.
     */
    init {
        FirebaseApp.initializeApp(context)
    }

    /**
     * Each read fetches the shared instance; no instance is held in this object.
     */
    val auth: FirebaseAuth get() = FirebaseAuth.getInstance()
    val firestore: FirebaseFirestore get() = FirebaseFirestore.getInstance()
    val storage: FirebaseStorage get() = FirebaseStorage.getInstance()

    /** Other names callers use for [auth]. */
    val firebaseAuth: FirebaseAuth get() = auth
    val loginHelper: FirebaseAuth get() = auth
    val config: FirebaseAuth get() = auth
}
