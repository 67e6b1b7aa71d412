// Stand-in for com.qonversion.android.sdk.dto.QLaunchMode (Qonversion Android SDK), which is not
// served by Maven Central.
package com.qonversion.android.sdk.dto

enum class QLaunchMode {
    Analytics,
    SubscriptionManagement,
}
