// Stand-in for com.google.android.ump.UserMessagingPlatform (user-messaging-platform), which is not served by Maven Central. Consent is never required: no form is ever shown.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {
    /** One consent state per process (the real SDK keeps it in the app's preferences). */
    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = ConsentInformationImpl

    /** Consent is not required, so [listener] hears a dismissal without error on the main thread. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        Handler(Looper.getMainLooper()).post { listener.onConsentFormDismissed(null) }
    }

    private object ConsentInformationImpl : ConsentInformation {
        /**
         * Starts at UNKNOWN in each process, so canRequestAds() is false until an update, though
         * the SDK restores the last status.
         */
        @Volatile
        private var status = ConsentInformation.ConsentStatus.UNKNOWN

        /** The update always succeeds, on the main thread, with consent not required. */
        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onConsentInfoUpdateSuccessListener: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onConsentInfoUpdateFailureListener: ConsentInformation.OnConsentInfoUpdateFailureListener,
        ) {
            Handler(Looper.getMainLooper()).post {
                status = ConsentInformation.ConsentStatus.NOT_REQUIRED
                onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess()
            }
        }

        /** As in the SDK: false until an update has told the status, then true (not required). */
        override fun canRequestAds(): Boolean =
            status == ConsentInformation.ConsentStatus.NOT_REQUIRED ||
                status == ConsentInformation.ConsentStatus.OBTAINED

        override fun getConsentStatus(): Int = status
    }
}
