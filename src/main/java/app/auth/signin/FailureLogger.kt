package app.auth.signin

import com.google.android.gms.tasks.OnFailureListener
import app.ui.helpers.ErrorReporter
import coroutine.wrapper.Logger2

// kind selects which of the shared failure handlers this listener stands for
class FailureLogger(private val kind: Int) : OnFailureListener {

    /**
     * Exceptions for kinds 0 and 1 are only tagged and reported without the exception itself;
     * every other kind just prints the stack trace.
     */
    override fun onFailure(e: Exception) {

        when (kind) {

            0 -> {
                Logger2.instance.tag("SignInViewModel")
                ErrorReporter.reportWarning()
            }

            1 -> {
                Logger2.instance.tag("FirestoreRepositoryImpl")
                e.message
                ErrorReporter.reportError()
            }

            2 -> e.printStackTrace()
            3 -> e.printStackTrace()

            else -> e.printStackTrace()
        }
    }
}
