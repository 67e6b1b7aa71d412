/*
 * A single callback whose mode, fixed at construction, picks how to cast and handle the argument.
 * Mode 0 takes an Exception and completes the splash. Mode 1 takes a consent error map, reports it
 * and completes. Mode 2 takes an ad show result. Any other mode takes a UserProfile.
 */
package app.splash

import app.ads.state.AdState as AdShowResult
import app.analytics.AnalyticsDispatcher
import app.analytics.event.AnalyticsEvent
import app.event.model.UserProfile
import app.profile.holder.UserProfileHolder
import timber.log.Timber

class ConsentCallback(
    private val viewModel: SplashViewModel,
    private val isPro: Boolean,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(
        p1: Any?,
    ) {
        when (mode) {

            // The cast assumes a non-null Exception, and it throws on anything else.
            0 -> {

                (p1 as Exception).printStackTrace()

                viewModel.onEvent(
                    SplashEvent.Completed
                        (
                        isActivePurchase = isPro
                    )
                )

            }

            1 -> onConsentError(
                p1 as Map<*, *>
            )

            // Ordinal 0 does nothing, so no Ready is sent here for that result. Ordinals 1 and 2
            // both send Ready, and any other ordinal throws.
            2 -> when ((p1 as AdShowResult).ordinal) {
                0 -> Unit

                1, 2 -> viewModel.onEvent(
                    SplashEvent.Ready(
                        isPro
                    )
                )

                else -> throw NoWhenBranchMatchedException()
            }

            else -> {

                // The profile is stored in UserProfileHolder before the Profile event is sent, so
                // handlers of that event can read it.
                val userProfile = p1 as UserProfile
                Timber.tag("UserProfileInstance").d("Received userProfile: $userProfile")
                UserProfileHolder.profile = userProfile

                viewModel.onEvent(
                    SplashEvent.Profile(
                        isPro,
                        false
                    )
                )
            }
        }

    }

    /**
     * Ends the splash with Completed even on a consent error, so ad consent failure does not block
     * startup.
     */
    private fun onConsentError(
        p1: Map<*, *>,
    ) {

        println("UserMessagingPlatform onError ${p1}")

        // Sends the error map's errorCode and message keys as the parameters of a
        // "consent_ad_error" event.
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(

                name = "consent_ad_error",
                parameters = p1.toMap()
            )

        )

        viewModel.onEvent(
            SplashEvent.Completed
                (
                isActivePurchase = isPro
            )
        )
    }

}
