/*
 * Renders one of two screens from a single composable. The branch is picked by variant, and every
 * input arrives through untyped parameters and MutableState holders that are cast to the type that
 * branch expects. Variant 0 lays out a column with an icon, a title and a description. Below them
 * come a VerticalWheelPicker whose rows come from WheelPickerContent, and a PurchaseSection wired
 * to a remembered PurchaseClick. Any other variant fills a black box sized from the screen width
 * with a progress indicator, either an instant background or a RemoteImage, and a bottom-aligned
 * title and subtitle. The same four state holders carry different types in each branch, so callers
 * must fill them to match the variant.
 */
package app.event.sync

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTypography as AppTheme
import backgrounds.InstantBackground1
import backgrounds.InstantBackground2
import backgrounds.InstantBackground3
import backgrounds.InstantBackground4
import backgrounds.InstantBackground5
import app.actions.AlbumCategoryChoiceAction as PurchaseClick
import app.gallery.DetailEventState
import app.event.model.EventModel as EventItem
import handlers.ImageStateCallback
import app.ads.DateFormatter as InstantBackgroundCalculation
import image.RemoteImage
import photography.event.photo.sharing.core.utils.InstantBackgroundDetail
import pickers.VerticalWheelPicker
import app.widgets.PacksPurchaseDialog as PurchaseSection
import playback.fling.ItemRef as WheelPickerState
import app.event.sync.PhotoPerPersonState as PaywallUiState
import app.event.sync.StoreViewModel as PaywallViewModel
import photography.event.photo.sharing.R

/**
 * Variant 0 draws the purchase sheet with its wheel picker, any other variant draws the
 * header item of an event with its background and title.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun StoreContent(
    scope: Any,
    variant: Int,
    screenWidth: Int,
    item: Any?,
    listener: Any?,
    extra: Any?,
    descriptionState: MutableState<*>,
    offersState: MutableState<*>,
    productState: MutableState<*>,
    titleState: MutableState<*>,
) {
    // Each branch gives the parameters a different meaning. In variant 0, scope is the padding,
    // item the picker state, listener the view model and extra the Activity. Otherwise, item is
    // the event, listener the subtitle and extra the fallback title. A value of the wrong type
    // throws ClassCastException at its cast.
    when (variant) {
        0 -> {
            val contentPadding = scope as PaddingValues
            Column(
                modifier = Modifier.padding(contentPadding).fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Sizes scale with the screen width: for a width of 360 the icon is 0.02955 × 360
                // ≈ 10.64dp.
                Image(
                    painter = painterResource(R.drawable.ic_camera),
                    contentDescription = null,
                    modifier = Modifier.size((0.02955f * screenWidth).dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(AppColors.iconTint, BlendMode.SrcIn),
                )
                Text(
                    stringResource(R.string.photo_limit_title),
                    Modifier.padding(top = 8.dp).padding(horizontal = 16.dp),
                    maxLines = 1,
                    style = AppTheme.typography().displaySmall.copy(color = Color.White),
                )
                // Used both as the description's top padding and as the picker's vertical padding;
                // a width of 360 gives about 3.53dp.
                val spacing = (0.0098f * screenWidth).dp
                Text(
                    stringResource(R.string.photo_limit_description),
                    Modifier.padding(top = spacing).padding(horizontal = 36.dp),
                    textAlign = TextAlign.Center,
                    softWrap = true,
                    style = AppTheme.adjustStyle(AppTheme.typography().bodyMedium).copy(color = Color.White),
                )
                // The picker takes 0.32 of the width and is split into five equal rows, so a width
                // of 360 gives 115.2dp in all and 23.04dp per row.
                val pickerHeight = (screenWidth * 0.32f).dp
                // Here titleState and descriptionState hold the purchasing and restoring flags,
                // which are read again below; the wheel cannot be scrolled while either flag is
                // true.
                val scrollEnabled = !(titleState.value as Boolean) && !(descriptionState.value as Boolean)
                // The wheel's count is the size of the offers list, which keeps every index that
                // WheelPickerContent reads from offersState within that list.
                val count = (offersState.value as List<*>).size
                val pickerState = item as WheelPickerState
                VerticalWheelPicker(
                    modifier = Modifier.padding(vertical = spacing).fillMaxWidth().height(pickerHeight),
                    count = count,
                    state = pickerState,
                    itemHeight = pickerHeight / 5,
                    unfocusedCount = 2,
                    userScrollEnabled = scrollEnabled,
                    focus = PaywallLambdas.pickerFocus,
                ) { index ->
                    WheelPickerContent(index, 0, pickerState, offersState as MutableState<List<Number>>)
                }
                val isPurchasing = titleState.value as Boolean
                val isRestoring = descriptionState.value as Boolean
                // Both the name and the price come from unlimitedPhotoPackage. When it is null,
                // the title falls back to the unlimited_photos string and a null price is passed
                // on.
                val productName = (productState.value as PaywallUiState).unlimitedPhotoPackage?.name
                val title = productName ?: stringResource(R.string.unlimited_photos)
                val formattedPrice = (productState.value as PaywallUiState).unlimitedPhotoPackage?.oneTimeOfferDetails?.formattedPrice
                val buttonText = stringResource(R.string.unlock)
                val viewModel = listener as PaywallViewModel
                val activity = extra as Activity
                // Keyed on these three inputs, so the same click handler survives recompositions
                // and is rebuilt only when the state holder, view model or Activity instance
                // changes.
                val onPurchase = remember(productState, viewModel, activity) {
                    PurchaseClick(viewModel, activity, productState, 3)
                }
                PurchaseSection(
                    Modifier.padding(horizontal = 16.dp),
                    isPurchasing,
                    isRestoring,
                    formattedPrice,
                    title,
                    buttonText,
                    onPurchase,
                )
            }
        }
        else -> {
            // The header height is 0.369 of the width, e.g. 132.84dp for a width of 360, on a
            // black rectangle beneath the image.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((screenWidth * 0.369f).dp)
                    .background(Color.Black, RectangleShape),
            ) {
                // In this branch offersState is a Boolean loading flag, and the spinner is shown
                // only while it is true.
                if (offersState.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp).align(Alignment.Center),
                        color = Color.White,
                    )
                }
                val event = item as EventItem
                // The branch is chosen by comparing the type's name with the literal "instant";
                // any other type loads a remote image instead.
                if (event.type.name == "instant") {
                    val eventId = (productState.value as DetailEventState).event.id
                    // Remembered per event id, so a new derived state is built only when the id
                    // changes. In between, derivedStateOf recomputes when the states read by
                    // InstantBackgroundCalculation change, and readers recompose only if the
                    // result differs.
                    val background = remember(eventId) {
                        derivedStateOf(InstantBackgroundCalculation(productState as MutableState<Any?>, offersState as MutableState<Any?>))
                    }
                    // The derived value is cast to InstantBackgroundDetail, and each of the five
                    // cases draws its own background filling the whole box.
                    when (background.value as InstantBackgroundDetail) {
                        InstantBackgroundDetail.Instant1 -> InstantBackground1(Modifier.matchParentSize(), null)
                        InstantBackgroundDetail.Instant2 -> InstantBackground2(Modifier.matchParentSize(), null)
                        InstantBackgroundDetail.Instant3 -> InstantBackground3(Modifier.matchParentSize(), null)
                        InstantBackgroundDetail.Instant4 -> InstantBackground4(Modifier.matchParentSize(), null)
                        InstantBackgroundDetail.Instant5 -> InstantBackground5(Modifier.matchParentSize(), null)
                    }
                } else {
                    // In this branch descriptionState holds the image URL. The callback built
                    // below also receives offersState, the same flag that drives the spinner
                    // above.
                    val imageUrl = descriptionState.value as String
                    val imageModifier = Modifier.matchParentSize().background(Color.Transparent, RectangleShape)
                    // Keyed on the descriptionState holder itself, so the callback is not rebuilt
                    // when only the URL value inside it changes.
                    val onImageState = remember(descriptionState) {
                        ImageStateCallback(13, offersState, descriptionState)
                    }
                    RemoteImage(imageUrl, imageModifier, null, null, onImageState, Alignment.Center)
                }
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp)
                        .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // An empty title falls back by type: an instant event with title "" shows
                    // extra as a String, and any other type shows "No Title". A non-empty title is
                    // shown as is.
                    val titleValue = titleState.value as String
                    val title = if (titleValue.isEmpty()) {
                        if (event.type.name == "instant") extra as String else "No Title"
                    } else {
                        titleValue
                    }
                    // Both lines are limited to one line and scroll with basicMarquee when they
                    // are wider than the column.
                    Text(
                        title,
                        Modifier.basicMarquee(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography().displaySmall.copy(color = AppColors.titleText),
                    )
                    // Here listener carries the subtitle as an AnnotatedString.
                    Text(
                        listener as AnnotatedString,
                        Modifier.basicMarquee(),
                        maxLines = 1,
                        style = AppTheme.typography().bodyMedium.copy(color = AppColors.subtitleText),
                    )
                }
            }
        }
    }
}
