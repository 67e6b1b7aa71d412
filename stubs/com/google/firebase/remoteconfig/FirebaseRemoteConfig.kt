// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config), which is
// not served by Maven Central. Nothing is fetched: values are the app's in-app defaults
// (app.config.RemoteConfigDefaults.DEFAULTS).
package com.google.firebase.remoteconfig

import app.config.RemoteConfigDefaults

class FirebaseRemoteConfig private constructor() {
    private val values: Map<String, String> by lazy {
        (RemoteConfigDefaults.DEFAULTS as Map<*, *>).entries.associate { it.key.toString() to it.value.toString() }
    }

    /** The value for key, or "" (the real default for a missing string). */
    fun getString(key: String): String = values[key] ?: ""

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
