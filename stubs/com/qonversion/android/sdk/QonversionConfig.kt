// Stand-in for com.qonversion.android.sdk.QonversionConfig (Qonversion Android SDK), which is not
// served by Maven Central. Only the members the app calls.
package com.qonversion.android.sdk

import android.content.Context
import com.qonversion.android.sdk.dto.QLaunchMode

class QonversionConfig private constructor(
    val context: Context,
    val projectKey: String,
    val launchMode: QLaunchMode,
) {
    class Builder(
        private val context: Context,
        private val projectKey: String,
        private val launchMode: QLaunchMode,
    ) {
        fun build(): QonversionConfig = QonversionConfig(context, projectKey, launchMode)
    }
}
