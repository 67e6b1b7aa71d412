package app.auth.signin

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

// kind selects which of the shared failure handlers this listener stands for
class FailureLogger(private val kind: Int) : OnFailureListener {

    /**
     * Exceptions for kinds 0 and 1 are tagged and logged;
     * every other kind just prints the stack trace.
     */
    override fun onFailure(e: Exception) {

        when (kind) {

            0 -> {
                Timber.tag("SignInViewModel")
                Timber.w(e)
            }

            1 -> {
                Timber.tag("FirestoreRepositoryImpl")
                e.message
                Timber.e(e)
            }

            2 -> e.printStackTrace()
            3 -> e.printStackTrace()

            else -> e.printStackTrace()
        }
    }
}
