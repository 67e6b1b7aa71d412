/*
 * Runs the startup chain and counts sessions. It reads the stored pro flag, then passes the
 * analytics, billing, consent and error steps to the view model's appInitializer.retryWithTimeout.
 * Afterwards it increments the stored session count and reports it as an event for the first five
 * sessions only.
 */
package app.splash

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.analytics.AnalyticsDispatcher
import app.analytics.event.AnalyticsEvent
import app.storage.flow.PreferenceFlow
import kotlinx.coroutines.flow.first
import timber.log.Timber

class SessionCountCoroutine(
    private val viewModel: SplashViewModel,
    private val context: Context
) {

    suspend operator fun invoke() {

        Timber.tag("SplashViewModel").d("Getting existing device ID from preferences")

        val localStorage = viewModel.localStorage

        // Preference 7 is read as a Boolean. The cast throws if that flow yields anything else.
        val isPro = PreferenceFlow(
            localStorage.dataStore(localStorage.context).data,
            7
        ).first() as Boolean

        Timber.tag("SplashViewModel").d("Existing device ID found")

        // The session count is read only after this call returns.
        viewModel.appInitializer.retryWithTimeout(
            AnalyticsInitCoroutine(viewModel),
            RemoteConfigFetchCoroutine(viewModel),
            ConsentInitializer(context, viewModel, isPro),
            ConsentCallback(viewModel, isPro, 0),
        )

        // Now get session count
        val sessionCount = (PreferenceFlow(
            localStorage.dataStore(localStorage.context).data,
            4
        ).first() as Number).toInt() + 1

        // Only the first five sessions are stored and reported
        if (sessionCount > 5) {
            // For example, a stored 5 becomes 6 and returns here. Nothing is written, so the count
            // stays at 5 and no further session events are sent.
            return
        }

        localStorage.dataStore(localStorage.context).edit { preferences ->
            preferences[localStorage.sessionCountKey] = sessionCount
        }

        // A stored 2, for example, is saved as 3 and sent as "session_count_3" with no parameters.
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                "session_count_${sessionCount}",
                null
            )
        )

    }

}
