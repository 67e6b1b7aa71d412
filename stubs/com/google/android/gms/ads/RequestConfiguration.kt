// Stand-in for com.google.android.gms.ads.RequestConfiguration (play-services-ads), which is not served by Maven Central. Holds the test device ids only.
package com.google.android.gms.ads

class RequestConfiguration private constructor(
    private val testDeviceIds: List<String>,
) {
    fun getTestDeviceIds(): List<String> = testDeviceIds

    fun toBuilder(): Builder = Builder().setTestDeviceIds(testDeviceIds)

    class Builder {
        private var testDeviceIds: List<String> = emptyList()

        fun setTestDeviceIds(testDeviceIds: List<String>?): Builder {
            this.testDeviceIds = testDeviceIds?.toList() ?: emptyList()
            return this
        }

        fun build(): RequestConfiguration = RequestConfiguration(testDeviceIds)
    }
}
