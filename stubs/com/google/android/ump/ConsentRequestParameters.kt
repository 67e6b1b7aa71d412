// Stand-in for com.google.android.ump.ConsentRequestParameters (user-messaging-platform), which is not served by Maven Central. Keeps the debug settings only.
package com.google.android.ump

class ConsentRequestParameters private constructor(
    val consentDebugSettings: ConsentDebugSettings?,
) {
    class Builder {
        private var debugSettings: ConsentDebugSettings? = null

        fun setConsentDebugSettings(debugSettings: ConsentDebugSettings?): Builder {
            this.debugSettings = debugSettings
            return this
        }

        fun build(): ConsentRequestParameters = ConsentRequestParameters(debugSettings)
    }
}
