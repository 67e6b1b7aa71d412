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
 * Other names for this object in the tree, pointed here by import lines: theme.AppTheme,
 * app.theme.AppTheme, app.ui.helpers.AppTheme, AppTextStyles, app.theme.AppType; they read it
 * directly or through `.typography`, `.typography()`, `.styles()`, `.current()`. app.ui.theme's
 * `typography()` and `applyFont` are [appTypography] and [withAppFont].
 */
object AppTypography {
    // One default Material 3 Typography. None of its styles is in Poppins until a caller applies
    // one.
    private val m3 = Typography()
    // Line height 16 sp over 12 sp text, a ratio of about 1.33. Only size and line height are set;
    // weight and family stay default.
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
    /*
     * The callers' own names for text roles. The tree gives no size for them; each is the Material 3
     * default style of its role (body texts bodyLarge, small notes bodySmall, labels and buttons
     * labelLarge, titles titleLarge, headers headlineSmall), in the app font once a caller applies one.
     */
    val body get() = m3.bodyLarge
    val base get() = m3.bodyLarge
    val bodyText get() = m3.bodyLarge
    val item get() = m3.bodyLarge
    val small get() = m3.bodySmall
    val note get() = m3.bodySmall
    val hintFont get() = m3.bodySmall
    val footer get() = m3.bodySmall
    val label get() = m3.labelLarge
    val labelFont get() = m3.labelLarge
    val labelStyle get() = m3.labelLarge
    val button get() = m3.labelLarge
    val title get() = m3.titleLarge
    val titleStyle get() = m3.titleLarge
    val cardTitle get() = m3.titleLarge
    val subtitle get() = m3.titleMedium
    val header get() = m3.headlineSmall
    val headline get() = m3.headlineSmall

    /** The app's font family (Poppins regular), as `AppTextStyles.current().fontFamily` reads it. */
    val fontFamily: FontFamily = FontFamily(Font(R.font.poppins_regular))

    /** This object, as callers spelling `typography`, `typography()`, `current()`, `styles()`, `colors()` read it. */
    val typography get() = this
    // These return the object itself, so typography().bodyLarge and current().label read the same
    // members as AppTypography.bodyLarge.
    fun typography() = this
    fun current() = this
    fun styles() = this
    fun colors() = this

    /** The app's accent (the palette's Tint 0xFFD62222), read as `AppTheme.primary`. */
    val primary = Color(0xFFD62222)

    // The theme. prefix is required: inside the object, a bare regular(style) would resolve to
    // this member and call itself forever.
    fun regular(style: TextStyle) = theme.regular(style)
    fun medium(style: TextStyle) = theme.medium(style)
    fun semiBold(style: TextStyle) = theme.semiBold(style)
    fun bold(style: TextStyle) = theme.bold(style)

    /*
     * The callers' names for "this style in the app's font". Nothing in the tree sets a weight for
     * them, so each is [withAppFont] (Poppins regular).
     */
    fun applyFont(style: TextStyle) = withAppFont(style)
    // withAppFont swaps only the family and keeps the style's weight, so labelLarge stays Medium.
    // regular also forces FontWeight.Normal.
    fun textStyle(style: TextStyle) = withAppFont(style)
    fun toTextStyle(style: TextStyle) = withAppFont(style)
    fun toBodyStyle(style: TextStyle) = withAppFont(style)
    fun toItemStyle(style: TextStyle) = withAppFont(style)
    fun toHeaderStyle(style: TextStyle) = withAppFont(style)
    fun styled(style: TextStyle) = withAppFont(style)
    fun themed(style: TextStyle) = withAppFont(style)
    // Overloads typography() and the typography property by taking a style.
    fun typography(style: TextStyle) = withAppFont(style)
    fun adjustStyle(style: TextStyle) = withAppFont(style)
    fun adjustTextStyle(style: TextStyle) = withAppFont(style)
    fun bodyStyle(style: TextStyle) = withAppFont(style)
    fun messageStyle(style: TextStyle) = withAppFont(style)
    fun inverseTextStyle(style: TextStyle) = withAppFont(style)
    fun primaryStyle(style: TextStyle) = withAppFont(style)
    fun secondaryStyle(style: TextStyle) = withAppFont(style)
    fun scaled(style: TextStyle) = withAppFont(style)
    fun chipStyle(style: TextStyle) = withAppFont(style)
    fun labelStyle(style: TextStyle) = withAppFont(style)
    fun emphasized(style: TextStyle) = withAppFont(style)
    fun titleStyle(style: TextStyle) = withAppFont(style)
    fun buttonStyle(style: TextStyle) = withAppFont(style)

    /** Title style in [family] (BottomSheetContent passes [fontFamily]). */
    fun titleStyle(family: FontFamily) = m3.titleLarge.copy(fontFamily = family)
    /** Button label style in [family] (BottomSheetContent passes [fontFamily]). */
    fun buttonStyle(family: FontFamily) = m3.labelLarge.copy(fontFamily = family)
}

/** [AppTypography] as a value, as EventItemContent reads `appTypography.label`. */
val appTypography get() = AppTypography

/** The style in the app's font, as [withAppFont]; other names: appTextStyle, applyAppFont, themedStyle. */
fun appTextStyle(style: TextStyle) = withAppFont(style)
fun applyAppFont(style: TextStyle) = withAppFont(style)

/** Title and button texts in the app's font, as [AppTypography.titleStyle] / [AppTypography.buttonStyle]. */
fun titleStyle(style: TextStyle) = withAppFont(style)
/**
 * These take a whole style. AppTypography's titleStyle and buttonStyle that take a FontFamily
 * start from titleLarge and labelLarge instead.
 */
fun buttonStyle(style: TextStyle) = withAppFont(style)

/** The style in the app's font, as [withAppFont]. */
fun themedStyle(style: TextStyle) = withAppFont(style)

/**
 * The same object as the appTypography property.
 */
fun appTypography() = AppTypography

/**
 * Each call builds a new one-face FontFamily. The functions below set fontWeight to that face's
 * weight, so the style asks for exactly the face it holds.
 */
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
