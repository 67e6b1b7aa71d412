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
/**
 * Alpha 0x99 is 153 of 255, so this is white at about 60% opacity.
 */
private val Outline = Color(0x99FFFFFF)
/** Dark grey of sheets and dialogs; not in the tree, chosen for contrast with white text. */
private val DarkSurface = Color(0xFF1C1C1E)
/** Raised dark grey of cards, chips and round buttons on the sheets; not in the tree, chosen for contrast. */
private val DarkRaised = Color(0xFF2C2C2E)
/** The palette's Tint (app/ui/theme/ColorScheme.java). */
private val Tint = Color(0xFFD62222)

/**
 * Other names in the tree, pointed here by import lines: app.ui.helpers.AppColors, ColorConstants,
 * ThemeColors, BrandColors, AccentColors, app.theme.TextColors, app.theme.AppPalette,
 * app.theme.AccentColor (= [accent]) and app.ui.theme.textColor/sheetBackground/contentColor/
 * buttonBackground/borderColor (members imported by name).
 */
object AppColors {
    /** Label on the sign-in pills and buttons: white, as the sign-in sheet's pills use (ShareSheetContent). */
    val buttonText = White
    /** Pill behind the "Sign in with Google" label: the grey the sign-in sheet's option pills use (0xFFD2CDCD). */
    val buttonBackground = Color(0xFFD2CDCD)
    /** Digits and labels of the wheel pickers, on the dark intro/picker background. */
    val pickerText = White
    /** Tint of the text field's clear icon. */
    val clearIconTint = Gray

    /*
     * The members below are named by the lowered screens (sheets, pickers, cards, search, subscription).
     * The tree gives no literal beside them: each takes the palette colour of its role (texts and icons
     * on the dark sheets White, second lines Gray, accents and selections the palette's Tint 0xFFD62222,
     * pills and cards the sign-in pills' 0xFFD2CDCD or a dark grey, outlines Outline); the dark greys
     * 0xFF1C1C1E / 0xFF2C2C2E and the light pill text Black are not in the tree: chosen for contrast
     * (white text stays readable on them; selected/unselected states differ in colour).
     */

    // Callers spell some roles both ways (primaryText / PrimaryText); on the JVM the capitalised
    // ones get "...Cap" getter names so the two do not clash.

    // Texts on the dark sheets and screens.
    val text = White
    // Each member is an alias of the shared White, not its own setting. Changing White recolours
    // this whole group; to change one role, give it its own Color.
    val textColor = White
    val textPrimary = White
    val primaryText = White
    @get:JvmName("getPrimaryTextCap") val PrimaryText = White
    val title = White
    val titleText = White
    @get:JvmName("getTitleTextCap") val TitleText = White
    val sheetText = White
    val messageText = White
    val itemText = White
    val nameText = White
    @get:JvmName("getNameTextCap") val NameText = White
    val valueText = White
    val labelText = White
    val sectionTitle = White
    val sectionHeader = White
    val wheelNumberText = White
    val selectedUnitText = White
    val countText = White
    val dateText = White
    val onSurface = White
    val onCard = White
    val overlayContent = White
    val activeContent = White
    val actionText = White
    val editLabel = White
    val patternText = White

    // Second lines, hints, muted and inactive states.
    val textSecondary = Gray
    val secondaryText = Gray
    @get:JvmName("getSecondaryTextCap") val SecondaryText = Gray
    val subtitleText = Gray
    @get:JvmName("getSubtitleTextCap") val SubtitleText = Gray
    val hintText = Gray
    @get:JvmName("getHintTextCap") val HintText = Gray
    val noteText = Gray
    val muted = Gray
    val inactive = Gray
    @get:JvmName("getInactiveCap") val Inactive = Gray
    val inactiveContent = Gray
    val disabledButton = Gray
    val placeholderTint = Gray
    val iconSecondary = Gray
    val chevronTint = Gray

    // Accents, highlights and selected states (the palette's Tint).
    val accent = Tint
    @get:JvmName("getAccentCap") val Accent = Tint
    // No Cap getter is needed because there is no lowercase accentText, so getAccentText clashes
    // with nothing. The same holds for EditBadge, BottomBackground, TitleBackground and Border.
    val AccentText = Tint
    val primary = Tint
    val highlight = Tint
    val matchText = Tint
    val inputAccent = Tint
    // error is the same red as selections and badges.
    val error = Tint
    val selectedCard = Tint
    val selectedChip = Tint
    val selectedItemBackground = Tint
    val EditBadge = Tint
    val badgeBackground = Tint
    val speedBadgeBackground = Tint
    val primaryButton = Tint
    val primaryButtonBackground = Tint
    val accentBorder = Tint
    // Tint at 20% alpha, about 0x33 of 0xFF.
    val accentLight = Tint.copy(alpha = 0.2f)

    // Icons and labels on buttons.
    val iconTint = White
    val iconPrimary = White
    val backButtonIcon = White
    val closeIcon = White
    val primaryButtonText = White
    val secondaryButtonText = White
    val chipText = White

    // Sheets, dialogs and screen backgrounds.
    val background = Black
    // background is pure Black, while sheets and dialogs sit on DarkSurface above it.
    val darkBackground = Black
    val headerBackground = Black
    val sheetBackground = DarkSurface
    val surface = DarkSurface
    val dialogBackground = DarkSurface
    @get:JvmName("getDialogBackgroundCap") val DialogBackground = DarkSurface
    val panelBackground = DarkSurface
    val BottomBackground = DarkSurface
    val TitleBackground = DarkSurface
    val coverBackground = DarkSurface
    val actionBackground = DarkSurface
    val gradientEnd = Black
    // Black at 60%, the same strength as LoadingOverlay's 0x99000000.
    val overlayScrim = Black.copy(alpha = 0.6f)

    // Cards, chips, fields and round buttons.
    val cardBackground = DarkRaised
    val surfaceVariant = DarkRaised
    val itemBackground = DarkRaised
    val fieldBackground = DarkRaised
    val chip = DarkRaised
    val chipBackground = DarkRaised
    @get:JvmName("getChipBackgroundCap") val ChipBackground = DarkRaised
    val iconBackground = DarkRaised
    val backButtonBackground = DarkRaised
    val closeButtonBackground = DarkRaised
    val moreButtonBackground = DarkRaised
    val secondaryBackground = DarkRaised
    val secondaryButton = DarkRaised
    val secondaryButtonBackground = DarkRaised
    // Needs the Cap getter because buttonBackground above already owns getButtonBackground. The
    // two differ: 0xFFD2CDCD for buttonBackground, DarkRaised here.
    @get:JvmName("getButtonBackgroundCap") val ButtonBackground = DarkRaised

    // Outlines and dividers.
    val outline = Outline
    val outlineVariant = Outline
    val Border = Outline
    val buttonBorder = Outline
    val secondaryButtonBorder = Outline
    val itemBorder = Outline
    val imageBorder = Outline
    val coverBorder = Outline
    val strokeColor = Outline
    val divider = Outline
    val borderColor = Outline

    /*
     * The date picker in app/camera4/SlotNavigator.kt reads these as raw colour longs (the packed
     * value of a Color, as lowered code passes colours): background Black, title and day texts White,
     * weekday and subhead Gray, accent Tint, divider Outline, as the members above.
     */
    val BACKGROUND: Long = Black.value.toLong()
    // Color.value packs the sRGB ARGB into the upper 32 bits, so these are not plain ARGB ints.
    // White gives 0xFFFFFFFF00000000, which toLong reads as -4294967296. Every colour here comes
    // out negative, since each alpha is 0x99 or more.
    val TITLE: Long = White.value.toLong()
    val ON_BACKGROUND: Long = White.value.toLong()
    val WEEKDAY: Long = Gray.value.toLong()
    val SUBHEAD: Long = Gray.value.toLong()
    val ACCENT: Long = Tint.value.toLong()
    val DIVIDER: Long = Outline.value.toLong()

    // Read through other names of this object (TextColors, BrandColors, AccentColors, AppPalette).
    val selected = White
    val unselectedCard = DarkRaised
    val selectedChipText = White
    val unselected = Gray
    val buttonFill = DarkRaised
    val moreButtonText = White
    val onAccent = White
    val contentColor = White
}

/*
 * Colours the sheets and cards (UpdateSheetContent, EventItemContent, ScheduleSheetContent) import by
 * these names; no literal beside them in the tree: each takes the colour of its role in [AppColors]
 * (chosen for contrast: white text and icons on dark greys, outlines in Outline).
 */
val TextColor = White
val IconColor = White
val ButtonText = White
val LabelTextColor = White
/**
 * SheetBackground is DarkSurface, while SheetBackgroundColor below is Black: the two names give
 * different colours.
 */
val SheetBackground = DarkSurface
/**
 * Matches AppColors.ButtonBackground (DarkRaised), not AppColors.buttonBackground (0xFFD2CDCD).
 */
val ButtonBackground = DarkRaised
val ButtonBackgroundColor = DarkRaised
val FieldContainerColor = DarkRaised
val LabelBackgroundColor = DarkRaised
val ActionBarColor = DarkRaised
val SheetBorder = Outline
val FieldBorderColor = Outline
val CardBorderColor = Outline
/** Scrim over the sheet while it loads; not in the tree, chosen so the sheet still shows through. */
val LoadingOverlay = Color(0x99000000)


/** Background of the sign-in bottom sheet, whose texts are white. */
val SheetBackgroundColor = Black

/** Divider above the sheet's footer links. */
val DividerColor = Outline

/** Outline of the sign-in option pills. */
val BorderColor = Outline

/** Second line of the sign-in option pills. */
val SecondaryTextColor = Gray
