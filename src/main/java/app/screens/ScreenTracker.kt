package app.screens

/**
 * Logs that a screen was shown (ClickHandler kind 24, the image preview's effect, passes
 * "IMAGE_PREVIEW" twice: screen name and screen class). Only this one call exists in the tree, and
 * nothing shows where the original sent it, so nothing is sent here.
 */
object ScreenTracker {
    /**
     * The call is accepted and nothing happens; both arguments are ignored.
     */
    fun logScreen(screenName: String, screenClass: String) {
    }
}
