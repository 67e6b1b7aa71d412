package theme

import androidx.compose.ui.graphics.Color

/*
 * The app's colours. app/ui/theme/ColorScheme.java is the lowered palette (Color.kt): the colours
 * R8 kept are White, Black, Gray 0xFF6C727A, Surface (white), Outline 0x99FFFFFF and Tint
 * 0xFFD62222; the names below are the callers' names for them. Where a caller's picture has a
 * literal beside it, that literal is used (see each member).
 */

/** Text on the app's dark screens and sheets; the palette's White. */
private val White = Color(0xFFFFFFFF)
private val Black = Color(0xFF000000)
private val Gray = Color(0xFF6C727A)
private val Outline = Color(0x99FFFFFF)

/** Other names in the tree: app.theme.AppColors, app.ui.theme.AppColors, app.ui.helpers.ColorConstants. */
object AppColors {
    /** Label on the sign-in pills and buttons: white, as the sign-in sheet's pills use (ShareSheetContent). */
    val buttonText = White
    /** Pill behind the "Sign in with Google" label: the grey the sign-in sheet's option pills use (0xFFD2CDCD). */
    val buttonBackground = Color(0xFFD2CDCD)
    /** Digits and labels of the wheel pickers, on the dark intro/picker background. */
    val pickerText = White
    /** Tint of the text field's clear icon. */
    val clearIconTint = Gray
}

/** Background of the sign-in bottom sheet, whose texts are white. */
val SheetBackgroundColor = Black

/** Divider above the sheet's footer links. */
val DividerColor = Outline

/** Outline of the sign-in option pills. */
val BorderColor = Outline

/** Second line of the sign-in option pills. */
val SecondaryTextColor = Gray
