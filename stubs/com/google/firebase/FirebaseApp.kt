// Stand-in for com.google.firebase.FirebaseApp (firebase-common), which is not served by Maven
// Central. It only keeps the application context that the other Firebase stand-ins use to find
// the app's files dir.
package com.google.firebase

import android.content.Context
import java.io.File

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        @Volatile private var app: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = synchronized(this) {
            // Always returns an app here; the SDK returns null without resource options.
            app ?: FirebaseApp(context.applicationContext ?: context).also { app = it }
        }

        @JvmStatic
        fun getInstance(): FirebaseApp = app ?: throw IllegalStateException(
            "Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first."
        )

        /** Directory under the app's files dir for data the stand-ins keep on disk. */
        internal fun dataDir(name: String): File {
            val base = app?.applicationContext?.filesDir ?: File(System.getProperty("java.io.tmpdir"), "firebase-stub")
            return File(base, name).apply { mkdirs() }
        }
    }
}
