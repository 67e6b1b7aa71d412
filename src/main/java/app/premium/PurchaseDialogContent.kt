/*
 * Draws the premium filters purchase screen as one Compose column: a tinted icon, a title, a
 * description, a row of premium items and a purchase dialog. Reading loading and uiState during
 * composition means changes to either are redrawn. The purchase button runs an
 * AlbumCategoryChoiceAction built from the view model, activity and uiState.
 */
package app.premium

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.actions.AlbumCategoryChoiceAction
import app.components.PremiumRowContent
import theme.AppColors.accent as AccentColor
import theme.appTypography
import theme.withAppFont
import app.widgets.PacksPurchaseDialog
import photography.event.photo.sharing.R

/**
 * All state comes from the caller as MutableState holders, so values written by the caller or the
 * view model appear on the next recomposition.
 */
internal class PurchaseDialogContent(
    private val screenSize: Int,
    private val loading: MutableState<Boolean>,
    private val uiState: MutableState<FilterState>,
    private val viewModel: FilterViewModel,
    private val activity: Activity,
    private val pendingPurchase: MutableState<List<FilterModelView>>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Sizes and spacings scale with the screen size passed in.
            Image(
                painter = painterResource(R.drawable.ic_filters),
                contentDescription = null,
                modifier = Modifier.size((0.02955f * screenSize).dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(AccentColor)
            )
            // Both texts share this top gap. With screenSize 1000 it is 9.8 dp, and the icon above
            // is 29.55 dp.
            val textTopPadding = (screenSize * 0.0098f).dp
            // The title is kept to one line, with less side padding than the wrapping description
            // below.
            Text(
                text = stringResource(R.string.premium_filters_title),
                modifier = Modifier.padding(top = textTopPadding).padding(horizontal = 16.dp),
                maxLines = 1,
                style = appTypography().displaySmall.copy(color = Color.White)
            )
            Text(
                text = stringResource(R.string.premium_filters_description),
                modifier = Modifier.padding(top = textTopPadding).padding(horizontal = 36.dp),
                textAlign = TextAlign.Center,
                softWrap = true,
                style = withAppFont(appTypography().bodyMedium).copy(color = Color.White)
            )
            // With screenSize 1000 the row gets 39.4 dp above and below it, and 8 dp between
            // items.
            LazyRow(
                modifier = Modifier.padding(vertical = (screenSize * 0.0394f).dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                content = remember(screenSize, loading) {
                    // The keys are screenSize and the loading holder, not loading.value, so the
                    // row content is rebuilt only when the size or the holder object changes.
                    // pendingPurchase is not a key.
                    PremiumRowContent(screenSize, pendingPurchase, loading)
                }
            )
            val dialogModifier = Modifier.padding(horizontal = 16.dp)
            // Two separate loading flags reach the dialog: the caller's loading state and the
            // screen state's isLoading.
            val showLoading = loading.value
            val isLoading = uiState.value.isLoading
            val productName = uiState.value.premiumFilterPackage?.name
            // Falls back to the premium filters string when there is no package or it has no name.
            val itemName = productName ?: stringResource(R.string.premium_filters)
            // This is null when the package or its one-time offer details are missing, and it is
            // passed on as is.
            val formattedPrice = uiState.value.premiumFilterPackage?.oneTimeOfferDetails?.formattedPrice
            val purchaseButtonText = stringResource(R.string.purchase)
            // Keyed on the holders, so one action survives recompositions and is rebuilt only for
            // a different uiState, view model or activity.
            val purchaseAction = remember(uiState, viewModel, activity) {
                AlbumCategoryChoiceAction(viewModel, activity, uiState, 2)
            }
            PacksPurchaseDialog(
                dialogModifier,
                isLoading,
                showLoading,
                formattedPrice,
                itemName,
                purchaseButtonText,
                purchaseAction
            )
        }
    }

}
