/*
 * Carries a message string as an UpdateEvent; equality, hash code and text form all depend on that
 * string alone.
 */
package app.auth.signin

class Toast(
    val toast: String
) : UpdateEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Toast) return false

        if (toast != other.toast) return false

        return true
    }

    override fun hashCode(): Int {
        return toast.hashCode()
    }


    override fun toString(): String {
        return "Toast(toast=$toast)"
    }
}
