/*
 * Reports a failed sign-in with an optional message as an UpdateEvent; two instances are equal
 * when their messages match, and a null message hashes to 0.
 */
package app.auth.signin

class UpdateSignInFailed(
    val isSignInFail: String?
) : UpdateEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateSignInFailed) return false

        if (isSignInFail != other.isSignInFail) return false

        return true
    }

    override fun hashCode(): Int {
        return isSignInFail?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "UpdateSignInFailed(isSignInFail=$isSignInFail)"
    }
}
