/*
 * Screen event requesting Google or Facebook sign-in; Google casts context to Activity.
 */
package app.auth.signin

import android.content.Context
import photography.event.photo.sharing.core.ui.features.signin.SignInType

data class SignIn(
    val type: SignInType,
    val context: Context,
    val onSuccess: () -> Unit,
) : ScreenEvent()
