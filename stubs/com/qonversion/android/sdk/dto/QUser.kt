// Stand-in for com.qonversion.android.sdk.dto.QUser (Qonversion Android SDK), which is not served
// by Maven Central. Only the fields the app reads.
package com.qonversion.android.sdk.dto

data class QUser(val qonversionId: String, val identityId: String?)
