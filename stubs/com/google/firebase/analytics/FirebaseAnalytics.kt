// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics), which is not
// served by Maven Central. Events are recorded in memory; nothing is sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.Collections

class FirebaseAnalytics private constructor() {
    /** Every logged event as (name, params), oldest first. */
    val loggedEvents: MutableList<Pair<String, Bundle?>> = Collections.synchronizedList(mutableListOf())

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents += name to params?.let { Bundle(it) }
    }

    /** The id given to the last setUserId call, or null. */
    var userId: String? = null
        private set

    fun setUserId(id: String?) {
        userId = id
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
