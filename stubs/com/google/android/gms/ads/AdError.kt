// Stand-in for com.google.android.gms.ads.AdError and LoadAdError (play-services-ads), which is not served by Maven Central. Code, message and domain only.
package com.google.android.gms.ads

open class AdError(
    val code: Int,
    val message: String,
    val domain: String,
) {
    override fun toString(): String = "{ \"Code\": $code, \"Message\": \"$message\", \"Domain\": \"$domain\" }"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)
