// Stand-in for com.adjust.sdk.AdjustConfig and its tracking listeners and result types (Adjust
// Android SDK, v4 API), which are not served by Maven Central. Only the members the app calls; the
// listeners are kept but never called, since nothing is sent.
package com.adjust.sdk

import android.content.Context

class AdjustConfig(val context: Context, val appToken: String, val environment: String) {
    var sendInBackground = false

    var onEventTrackingFailedListener: OnEventTrackingFailedListener? = null
        private set
    var onEventTrackingSucceededListener: OnEventTrackingSucceededListener? = null
        private set
    var onSessionTrackingFailedListener: OnSessionTrackingFailedListener? = null
        private set
    var onSessionTrackingSucceededListener: OnSessionTrackingSucceededListener? = null
        private set

    fun setOnEventTrackingFailedListener(listener: OnEventTrackingFailedListener) {
        onEventTrackingFailedListener = listener
    }

    fun setOnEventTrackingSucceededListener(listener: OnEventTrackingSucceededListener) {
        onEventTrackingSucceededListener = listener
    }

    fun setOnSessionTrackingFailedListener(listener: OnSessionTrackingFailedListener) {
        onSessionTrackingFailedListener = listener
    }

    fun setOnSessionTrackingSucceededListener(listener: OnSessionTrackingSucceededListener) {
        onSessionTrackingSucceededListener = listener
    }
}

fun interface OnEventTrackingFailedListener {
    fun onFinishedEventTrackingFailed(eventFailureResponseData: AdjustEventFailure)
}

fun interface OnEventTrackingSucceededListener {
    fun onFinishedEventTrackingSucceeded(eventSuccessResponseData: AdjustEventSuccess)
}

fun interface OnSessionTrackingFailedListener {
    fun onFinishedSessionTrackingFailed(failureResponseData: AdjustSessionFailure)
}

fun interface OnSessionTrackingSucceededListener {
    fun onFinishedSessionTrackingSucceeded(sessionSuccessResponseData: AdjustSessionSuccess)
}

class AdjustEventFailure

class AdjustEventSuccess

class AdjustSessionFailure

class AdjustSessionSuccess
