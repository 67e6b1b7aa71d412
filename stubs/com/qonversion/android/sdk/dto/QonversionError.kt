// Stand-in for com.qonversion.android.sdk.dto.QonversionError (Qonversion Android SDK), which is
// not served by Maven Central.
package com.qonversion.android.sdk.dto

data class QonversionError(val description: String, val additionalMessage: String = "")
