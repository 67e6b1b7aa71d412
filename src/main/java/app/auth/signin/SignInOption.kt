/*
 * Screen event carrying a Google sign-in result intent for the view model.
 */
package app.auth.signin

import android.content.Context
import android.content.Intent

data class SignInOption(
    val context: Context,
    val intent: Intent,
    val onSuccess: () -> Unit,
) : ScreenEvent()
