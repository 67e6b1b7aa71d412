// Stand-in for com.qonversion.android.sdk.Qonversion (Qonversion Android SDK), which is not served
// by Maven Central. Only the members the app calls; nothing is sent: userInfo answers a local user
// and syncPurchases is counted.
package com.qonversion.android.sdk

import com.qonversion.android.sdk.dto.QUser
import com.qonversion.android.sdk.listeners.QonversionUserCallback

interface Qonversion {
    fun userInfo(callback: QonversionUserCallback)

    fun syncPurchases()

    companion object {
        private var instance: LocalQonversion? = null

        @JvmStatic
        val shared: Qonversion
            get() = instance ?: throw IllegalStateException(
                "Qonversion has not been initialized. You should call the initialize method before accessing the shared instance of Qonversion."
            )

        @JvmStatic
        fun initialize(config: QonversionConfig): Qonversion =
            LocalQonversion(config).also { instance = it }
    }
}

/** The stand-in's instance: keeps the config and counts syncPurchases calls. */
class LocalQonversion(val config: QonversionConfig) : Qonversion {
    var syncCount = 0
        private set

    override fun userInfo(callback: QonversionUserCallback) {
        // This answers at once on the caller's thread and never calls onError.
        callback.onSuccess(QUser("local-user", null))
    }

    override fun syncPurchases() {
        syncCount++
    }
}
