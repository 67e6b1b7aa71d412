package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import photography.event.photo.sharing.R

/** Light box behind overlay labels, which are drawn in black. */
val OverlayBackground = Color(0xE6FFFFFF)

/**
 * The app's text styles: Material 3's default type scale (the lowered callers read the obfuscated
 * material3 Typography fields, e.g. `typography().j` = bodyLarge), plus the caption used by the
 * navigation overlay. The Poppins faces are applied by [regular], [medium], [semiBold], [bold].
 * Other names for this object in the tree: app.theme.AppTypography, app.ui.theme.AppTypography,
 * AppTheme/AppTextStyles/AppType `.typography()`, `.styles()`, `.current()`.
 */
object AppTypography {
    private val m3 = Typography()
    val caption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
    val displaySmall get() = m3.displaySmall
    val headlineLarge get() = m3.headlineLarge
    val headlineSmall get() = m3.headlineSmall
    val titleLarge get() = m3.titleLarge
    val bodyLarge get() = m3.bodyLarge
    val bodyMedium get() = m3.bodyMedium
    val bodySmall get() = m3.bodySmall
    val labelLarge get() = m3.labelLarge
    val labelSmall get() = m3.labelSmall
}

fun appTypography() = AppTypography

private fun poppins(font: Int, weight: FontWeight) = FontFamily(Font(font, weight))

/** The style in the app's font (Poppins regular), the same as [regular]. */
fun withAppFont(style: TextStyle) = style.copy(fontFamily = FontFamily(Font(R.font.poppins_regular)))

/** The style in Poppins regular (res/font/poppins_regular). */
fun regular(style: TextStyle) = style.copy(fontFamily = poppins(R.font.poppins_regular, FontWeight.Normal), fontWeight = FontWeight.Normal)

/** The style in Poppins medium (res/font/poppins_medium). */
fun medium(style: TextStyle) = style.copy(fontFamily = poppins(R.font.poppins_medium, FontWeight.Medium), fontWeight = FontWeight.Medium)

/** The style in Poppins semibold (res/font/poppins_semibold). */
fun semiBold(style: TextStyle) = style.copy(fontFamily = poppins(R.font.poppins_semibold, FontWeight.SemiBold), fontWeight = FontWeight.SemiBold)

/**
 * The style in bold. The app ships no poppins_bold; the tree's bold texts use poppins_extra_bold with
 * FontWeight.Bold (OptionsPanelContent, EventItemContent, ScreenComposer), so this does the same.
 */
fun bold(style: TextStyle) = style.copy(fontFamily = poppins(R.font.poppins_extra_bold, FontWeight.Bold), fontWeight = FontWeight.Bold)
