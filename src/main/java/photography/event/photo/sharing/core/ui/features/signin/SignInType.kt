/*
 * Sign-in providers offered to the user; @Keep stops code shrinking from removing it.
 */
package photography.event.photo.sharing.core.ui.features.signin

import androidx.annotation.Keep

@Keep
enum class SignInType {
    GOOGLE,
    FACEBOOK,
    X
}
