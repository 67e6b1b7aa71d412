/*
 * Draws a round upload button whose size and top gap scale with margin. A tap runs an UploadAction
 * built from the screen's shared states. The action is remembered, so recompositions reuse one
 * instance until a keyed input changes.
 */
package app.event.sync

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ads.UploadAction
import app.event.model.EventModel
import androidx.navigation.NavHostController
import photography.event.photo.sharing.R
import playback.fling.ItemRef
import theme.AppColors

@Composable
fun EventSendButton(
    margin: Int,
    stateHolder: MutableState<PhotoPerPersonState>,
    local: Boolean,
    flagState: MutableState<Boolean>,
    eventState: MutableState<PhotoPerPersonState>,
    item: ItemRef,
    event: EventModel,
    onDone: NavHostController,
    callbackState: MutableState<Boolean>
) {
    // The keys leave out margin and callbackState, so passing a new callbackState object alone
    // keeps the earlier action.
    val sendAction = remember(stateHolder, local, flagState, eventState, item, event, onDone) {
        // The typed states are cast to MutableState<Any?> to match UploadAction's parameters. Type
        // erasure leaves the cast unchecked at runtime.
        @Suppress("UNCHECKED_CAST")
        UploadAction(local, onDone, stateHolder as MutableState<Any?>, item, event, flagState as MutableState<Any?>, eventState as MutableState<Any?>, callbackState as MutableState<Any?>)
    }

    // Sizes scale with the given dimension.
    Box(
        Modifier.wrapContentHeight().fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = (margin * 0.0246f).dp)
    ) {
        // With margin 1000 this gives a 44.33 dp circle below a 24.6 dp top gap. Clip comes before
        // clickable, so the touch ripple stays inside the circle.
        Box(
            Modifier.size((margin * 0.04433f).dp)
                .background(AppColors.buttonBackground, CircleShape)
                .clip(CircleShape)
                .clickable { sendAction() },
            contentAlignment = Alignment.Center
        ) {
            // The icon stays a fixed 16 dp whatever the margin, has no content description and is
            // tinted with the theme's icon colour.
            Image(
                painterResource(id = R.drawable.upload),
                null,
                modifier = Modifier.size(16.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(
                    AppColors.iconTint
                )
            )
        }
    }
}
