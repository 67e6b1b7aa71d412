/*
 * Builds the rounded card shown inside a bottom sheet, as a composable that is invoked on a
 * ColumnScope. From top to bottom it stacks a header with a close button, a centred title and a
 * caption, then a count message, a 190 dp preview area, a row of one or two equal-width buttons
 * and an optional extra button. Three constructor values decide which parts appear: a null
 * sharedLink swaps the preview for a spinner, hideHint drops the first row button, and showShare
 * adds the bottom button. Each button's click handler is a ShareAction object, remembered against
 * the values it captures, so recomposition reuses it until those values change.
 */
package app.ads

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import photography.event.photo.sharing.R

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import app.event.model.EventModel as ShareTarget

import theme.AppColors as AccentColors
import theme.AppColors
import theme.AppTypography

/**
 * Content of the bottom sheet: a header with a close button, the preview image
 * (or a progress indicator while [sharedLink] is not ready) and the action buttons.
 */
class ModalSheetContent(
    val countState: MutableState<out Any>,
    val sharedLink: ShareTarget?,
    val showShare: Boolean,
    val onClose: () -> Unit,
    val onAction: ActivityResultLauncher<Array<String>>,
    val loader: Painter,
    val hideHint: Boolean,
    val context: Context,
    val imageBytes: ByteArray,
) {
    /**
     * Declared as an operator so an instance can be called like a composable function, as
     * content(columnScope).
     */
    @Composable
    operator fun invoke(sheet: ColumnScope) {
        // Serves as both the side margin and the bottom margin, so the card sits 8 dp in from the
        // sheet's edges and bottom.
        val horizontalLiftPadding = 8.dp
        // Background and clip share this radius, so the painted card and the clipping of its
        // children follow the same outline.
        val cardRadius = 32.dp
        // Modifier order matters here. The paddings before background form an outer margin. The
        // final 24 dp bottom padding comes after clip, so it is empty space inside the card below
        // the last child.
        Column(
            modifier = Modifier
                .padding(horizontal = horizontalLiftPadding)
                .padding(bottom = horizontalLiftPadding)
                .fillMaxWidth()
                .background(AppColors.sheetBackground, RoundedCornerShape(cardRadius))
                .clip(RoundedCornerShape(cardRadius))
                .padding(bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The close button and the title column are both children of this one full-width Box.
            // The titles are therefore centred across the whole width and do not move to make room
            // for the button.
            Box(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Background is drawn before clip, and clickable comes last, so the press ripple
                // stays inside the 32 dp circle.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.CenterStart)
                        .background(AppColors.buttonBackground, CircleShape)
                        .clip(CircleShape)
                        .clickable { onClose() },
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.Center),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(AppColors.closeIcon),
                    )
                }

                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.gallery_text),
                        textAlign = TextAlign.Center,
                        style = AppTypography.bold(AppTypography.styles().title)
                            .copy(color = AppColors.titleText),
                    )
                    // The caption colour is a fixed ARGB literal rather than an AppColors entry.
                    Text(
                        text = stringResource(R.string.gallery_description_text),
                        textAlign = TextAlign.Center,
                        style = AppTypography.regular(AppTypography.styles().caption)
                            .copy(color = Color(4284045657)),
                    )
                }
            }

            // countState.value is passed as both format arguments of the string resource. maxLines
            // 1 with an ellipsis cuts a long result to one line instead of letting the card grow
            // taller.
            Text(
                text = stringResource(R.string.message_select_photo_text, countState.value, countState.value),
                modifier = Modifier.padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.bold(AppTypography.styles().body)
                    .copy(color = AppColors.messageText),
            )

            // Both branches fill a 190 dp square, so the sheet keeps its height when sharedLink
            // changes from null to a value and the spinner is replaced.
            if (sharedLink == null) {
                Box(
                    modifier = Modifier.size(190.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(36.dp),
                        color = Color.White,
                    )
                }
            } else {
                // The image shown is the loader painter; sharedLink only decides whether this box
                // appears at all. Because the padding comes after clip, it leaves a 12 dp white
                // border inside the rounded square.
                Box(
                    modifier = Modifier
                        .size(190.dp)
                        .background(Color.White, RoundedCornerShape(16.dp))
                        .clip(RoundedCornerShape(16.dp))
                        .padding(12.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = loader,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit,
                    )
                }
            }

            // Row height is held between 53 and 56 dp. Each button has weight 1, so when the hint
            // button is present the two buttons split the width left after the 12 dp gap. When it
            // is absent, the share button fills the row.
            Row(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .heightIn(53.dp, 56.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (!hideHint) {
                    // The remember call keyed on context and imageBytes returns the same
                    // ShareAction across recompositions. It builds a new one, with mode 0, only
                    // when either key changes, so the handler holds the current bytes.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .background(AppColors.buttonBackground, RoundedCornerShape(14.dp))
                            .clip(RoundedCornerShape(14.dp))
                            .clickable(
                                onClick = remember(context, imageBytes) {
                                    ShareAction(0, context, imageBytes)
                                },
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.gallery_preview_hint),
                            modifier = Modifier.padding(vertical = 16.dp),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.medium(AppTypography.styles().title)
                                .copy(color = AppColors.buttonText),
                        )
                    }
                }
                // The share handler is built with mode 1 from context and sharedLink, and is
                // rebuilt when sharedLink changes, so a click after the link arrives receives the
                // non-null value. While sharedLink is null, this button is still shown and its
                // action is built with null.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(AppColors.buttonBackground, RoundedCornerShape(14.dp))
                        .clip(RoundedCornerShape(14.dp))
                        .clickable(
                            onClick = remember(context, sharedLink) {
                                ShareAction(1, context, sharedLink)
                            },
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.gallery_share_button),
                        modifier = Modifier.padding(vertical = 16.dp),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.medium(AppTypography.styles().title)
                            .copy(color = AppColors.buttonText),
                    )
                }
            }

            // Present only when showShare is true. Its handler is built with mode 2 from the
            // onClose callback and the launcher rather than from context, and it is remembered
            // again whenever either of them changes.
            if (showShare) {
                Box(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .background(AppColors.moreButtonBackground, RoundedCornerShape(16.dp))
                        .clip(RoundedCornerShape(16.dp))
                        .clickable(
                            onClick = remember(onClose, onAction) {
                                ShareAction(2, onClose, onAction)
                            },
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = stringResource(R.string.action_more_app_text),
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .align(Alignment.Center),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.medium(AppTypography.styles().title)
                            .copy(color = AccentColors.moreButtonText),
                    )
                }
            }
        }
    }
}
