// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads), which is not served by Maven Central. Initialisation completes at once with no adapters; the request configuration is kept in memory.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    const val ERROR_DOMAIN = "com.google.android.gms.ads"

    @Volatile
    private var requestConfiguration = RequestConfiguration.Builder().build()

    /** Calls [listener] on the main thread with an empty adapter status map. */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener?) {
        val status = object : InitializationStatus {
            override fun getAdapterStatusMap(): Map<String, AdapterStatus> = emptyMap()
        }
        Handler(Looper.getMainLooper()).post { listener?.onInitializationComplete(status) }
    }

    @JvmStatic
    fun getRequestConfiguration(): RequestConfiguration = requestConfiguration

    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {
        requestConfiguration = configuration
    }

    /** Reports "no fill" to [callback] on the main thread, as the SDK does when no ad is served. */
    internal fun <T> noFill(callback: AdLoadCallback<T>) {
        val error = LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", ERROR_DOMAIN)
        Handler(Looper.getMainLooper()).post { callback.onAdFailedToLoad(error) }
    }
}
