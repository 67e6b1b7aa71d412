/*
 * Moves the user on from the splash once its state is completed. It waits one second and removes
 * the splash route from the back stack. It then opens intro, sign-in or home, in that order of
 * priority. Optional parameters are forwarded as a JSON-encoded, URI-escaped string argument.
 */
package app.splash

import android.net.Uri
import androidx.compose.runtime.State
import androidx.navigation.NavController
import kotlinx.coroutines.delay
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class SplashNavigation(
    private val stateFlow: State<SplashState>,
    private val navigator: NavController,
    private val parameters: String?
) {

    suspend operator fun invoke() {

        // Does nothing until the state is completed, so it is meant to be invoked again when the
        // state changes.
        if (stateFlow.value.isCompleted.not()) {
            return
        }

        delay(1000)

        // Setting inclusive to true removes the splash entry too, so pressing back from the next
        // screen does not return to the splash.
        navigator.popBackStack(
            "splash_screen/qr/",
            true
        )

        when {

            // First open wins over sign-in. needSignIn must be exactly true, so null is routed
            // like false, to home.
            stateFlow.value.isFirstOpen ->
                navigator.navigate(
                    "intro_screen"
                )

            stateFlow.value.needSignIn == true ->
                when (parameters) {
                    // With no parameters, the plain route is used without the query argument.
                    null ->
                        navigator.navigate(
                            "sign_in_screen"
                        )

                    else ->
                        navigator.navigate(
                            "sign_in_screen?parametersArg=${
                                Uri.encode(
                                    Json.encodeToString(
                                        String.serializer(),
                                        parameters
                                    )
                                )
                            }"
                        )
                }

            else ->
                when (parameters) {
                    // With parameters "abc", for example, JSON gives "\"abc\"", which Uri.encode
                    // turns into %22abc%22 in the route.
                    null ->
                        navigator.navigate(
                            "home_screen"
                        )

                    else ->
                        navigator.navigate(
                            "home_screen?parametersArg=${
                                Uri.encode(
                                    Json.encodeToString(
                                        String.serializer(),
                                        parameters
                                    )
                                )
                            }"
                        )
                }

        }

    }
}
