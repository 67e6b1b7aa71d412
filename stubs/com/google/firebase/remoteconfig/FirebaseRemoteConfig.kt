// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config), which is
// not served by Maven Central. Nothing is fetched: values are the app's in-app defaults
// (app.config.RemoteConfigDefaults.DEFAULTS, read by name so this file builds without it).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    private val values: Map<String, String> by lazy {
        try {
            val map = Class.forName("app.config.RemoteConfigDefaults").getField("DEFAULTS").get(null) as Map<*, *>
            map.entries.associate { it.key.toString() to it.value.toString() }
        } catch (e: ReflectiveOperationException) {
            emptyMap()
        }
    }

    /** The value for key, or "" (the real default for a missing string). */
    fun getString(key: String): String = values[key] ?: ""

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
