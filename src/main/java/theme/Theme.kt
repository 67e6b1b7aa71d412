package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import photography.event.photo.sharing.R

/** Light box behind overlay labels, which are drawn in black. */
val OverlayBackground = Color(0xE6FFFFFF)

/** The app's text styles. */
class AppTypography(val caption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp))

private val typography = AppTypography()

fun appTypography() = typography

/** The style in the app's font. */
fun withAppFont(style: TextStyle) = style.copy(fontFamily = FontFamily(Font(R.font.poppins_regular)))
