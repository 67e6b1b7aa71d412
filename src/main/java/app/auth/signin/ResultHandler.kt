/*
 * Routes sign-in callbacks into SignInViewModel by mode: mode 0 forwards an activity result as
 * HandleActivityResult, and any other mode reports an exception's message as UpdateSignInFailed.
 */
package app.auth.signin

class ResultHandler(
    val target: SignInViewModel,
    val mode: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p: Any?) {
        when (mode) {
            0 -> {
                val it = p as androidx.activity.result.ActivityResult
                // resultCode fills the first two arguments of HandleActivityResult.
                target.handleAction(HandleActivityResult(it.resultCode, it.resultCode, it.data))
            }
            else -> {
                val it = p as Exception
                target.dispatchEvent(UpdateSignInFailed(it.message))
            }
        }
    }
}
