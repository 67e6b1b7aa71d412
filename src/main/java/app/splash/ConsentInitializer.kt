/*
 * Runs the UMP consent flow and starts the ads pipeline once ads may be requested. It first asks
 * for a consent info update using EEA debug settings for the listed test devices. On success it
 * loads and shows the form if one is required. Any error goes to a mode-1 ConsentCallback, which
 * ends the splash. Right after the request it also checks canRequestAds against the stored
 * consent.
 */
package app.splash

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ads.state.MobileAdsState
import app.utils.findActivity
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConsentInitializer(
    private val context: Context,
    private val viewModel: SplashViewModel,
    private val isPro: Boolean,
) : () -> Unit {

    /**
     * Requires a context that findActivity can resolve, since the builder, the consent information
     * lookup and the form all need the activity.
     */
    override operator fun invoke() {

        val activity = context.findActivity()

        val consentCallback = ConsentCallback(
            viewModel,
            isPro,
            1
        )

        // Shared across the app so the ads SDK is only initialized once
        val isMobileAdsInitializeCalled =
            MobileAdsState.isMobileAdsInitializeCalled

        // These hashed IDs are registered with the debug settings below. The list is never empty,
        // so the debug geography is always set.
        val testDeviceIds =
            listOf(
                "67D80A5103D6BE04E767D6F3D236B4B7",
                "57202BA72DBC9CDA22D291C3C8BCCEB1",
                "807E665E7331D21A4E8AE3D470A2AF2D"
            )


        val debugSettings =
            ConsentDebugSettings.Builder(
                activity
            ).apply {
                if (testDeviceIds.isNotEmpty()) {
                    testDeviceIds.forEach { testDeviceId ->
                        addTestDeviceHashedId(testDeviceId)
                    }
                    // UMP applies this EEA geography only on devices whose hashed ID was added
                    // above.
                    setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                }
            }.build()

        val consentInformation: ConsentInformation =
            UserMessagingPlatform.getConsentInformation(
                activity.baseContext
            )

        val params =
            ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build()


        // The request runs asynchronously. Its success and failure lambdas fire later, after the
        // canRequestAds check below has already run.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    if (formError != null) {
                        consentCallback(
                            mapOf(
                                "errorCode" to formError.errorCode,
                                "message" to formError.message
                            )
                        )
                    } else {
                        // Reached when the form closes without an error. This path calls
                        // initializeAdsSdk without reading or setting the shared flag.
                        initializeAdsSdk()
                    }
                }
            },
            { formError ->
                consentCallback(
                    mapOf(
                        "errorCode" to formError.errorCode,
                        "message" to formError.message
                    )
                )
            }
        )

        // Uses consent already stored from an earlier session. The flag is set before the call, so
        // later invocations skip this branch.
        if (consentInformation.canRequestAds() &&

            isMobileAdsInitializeCalled.get().not()
        ) {

            isMobileAdsInitializeCalled.set(true)

            initializeAdsSdk()
        }

    }


    /**
     * Launches ConsentAdsCoroutine on the IO dispatcher within viewModelScope, so it is cancelled
     * when the view model is cleared.
     */
    fun initializeAdsSdk() {

        viewModel.viewModelScope.launch(
            Dispatchers.IO
        ) {

            ConsentAdsCoroutine(
                viewModel,
                context,
                isPro
            )()

        }

    }

}
