package app.util

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Play In-App Review for the settings' "Rate us" (missing from the tree; written from its caller,
 * app.auth.ui.SettingClickAction). A failed request ends the flow without showing anything.
 */
object AppReview {
    fun request(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        // Only a successful request yields the ReviewInfo that launchReviewFlow needs. Any failure
        // ends silently.
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) manager.launchReviewFlow(activity, task.result)
        }
    }
}
