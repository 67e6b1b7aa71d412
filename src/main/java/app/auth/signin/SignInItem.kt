/*
 * Describes a sign-in option whose icon and title resources are the same for every instance, so
 * only type varies between items.
 */
package app.auth.signin

import photography.event.photo.sharing.core.ui.features.signin.SignInType
import photography.event.photo.sharing.R

class SignInItem(
    val type: SignInType
) {
    val icon = R.drawable.ic_google
    val title = R.string.sign_in_with_google

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignInItem) return false

        if (type != other.type) return false

        return true
    }

    /**
     * equals compares only type, while this also mixes in icon and title; since those never differ
     * between instances, equal items still produce equal hash codes.
     */
    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "SignInItem(icon=$icon, title=$title, type=$type)"
    }
}
