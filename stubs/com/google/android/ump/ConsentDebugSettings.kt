// Stand-in for com.google.android.ump.ConsentDebugSettings (user-messaging-platform), which is not served by Maven Central. Keeps the settings; the stand-in answers the same for every geography.
package com.google.android.ump

import android.content.Context

/**
 * Kept but never read: no geography makes consent required here.
 */
class ConsentDebugSettings private constructor(
    val debugGeography: Int,
    val testDeviceHashedIds: List<String>,
) {
    class Builder(context: Context) {
        private var debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED
        private val testDeviceHashedIds = ArrayList<String>()

        fun addTestDeviceHashedId(hashedId: String): Builder {
            testDeviceHashedIds += hashedId
            return this
        }

        fun setDebugGeography(debugGeography: Int): Builder {
            this.debugGeography = debugGeography
            return this
        }

        fun build(): ConsentDebugSettings = ConsentDebugSettings(debugGeography, testDeviceHashedIds.toList())
    }

    object DebugGeography {
        const val DEBUG_GEOGRAPHY_DISABLED = 0
        const val DEBUG_GEOGRAPHY_EEA = 1
        const val DEBUG_GEOGRAPHY_NOT_EEA = 2
    }
}
