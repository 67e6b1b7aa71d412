/*
 * Reports a signed-in state with an optional email as an UpdateEvent; the sign-in flag is always
 * true, so hashCode and toString include it as a constant while equals compares email only.
 */
package app.auth.signin

class UpdateSignInState(
    val email: String?
) : UpdateEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateSignInState) return false

        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        var result = true.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpdateSignInState(isSignIn=true, email=$email)"
    }


}
