package app.auth.signin

class ResultHandler(
    val target: SignInViewModel,
    val mode: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p: Any?) {
        when (mode) {
            0 -> {
                val it = p as g.a_2
                // it.a fills the first two arguments of HandleActivityResult.
                target.handleAction2(HandleActivityResult(it.a, it.a, it.b))
            }
            else -> {
                // Any other mode expects an Exception; a null message is passed on as a null
                // failure text.
                val it = p as Exception
                target.sendUpdate(UpdateSignInFailed(it.message))
            }
        }
    }
}
