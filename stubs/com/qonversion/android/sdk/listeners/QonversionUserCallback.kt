// Stand-in for com.qonversion.android.sdk.listeners.QonversionUserCallback (Qonversion Android
// SDK), which is not served by Maven Central.
package com.qonversion.android.sdk.listeners

import com.qonversion.android.sdk.dto.QUser
import com.qonversion.android.sdk.dto.QonversionError

interface QonversionUserCallback {
    fun onSuccess(user: QUser)

    fun onError(error: QonversionError)
}
