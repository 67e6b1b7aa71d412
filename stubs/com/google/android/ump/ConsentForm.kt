// Stand-in for com.google.android.ump.ConsentForm (user-messaging-platform), which is not served by Maven Central. Only its dismissal listener; no form is ever shown.
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
