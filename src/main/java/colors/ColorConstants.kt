package colors

import androidx.compose.ui.graphics.Color

/**
 * Colours of the activity's window.
 */
object ColorConstants {
    /** Behind the status and navigation bars, the same black as the window background. */
    val systemBarColor = Color.Black
}
