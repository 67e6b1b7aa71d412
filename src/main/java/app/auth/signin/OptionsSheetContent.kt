package app.auth.signin

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.home.EventActionLambda
import base.SendEvent
import theme.AppTypography
import theme.BorderColor
import theme.SecondaryTextColor
import theme.bold
import theme.medium
import photography.event.photo.sharing.R

// Home's "Create event" chooser (moved here from ShareSheetContent.kt, whose other sheet bodies stay out of the
// build). Its two handlers are not in the tree; they are written from their parameters and from kind 3 of
// app.ui.home.EventActionLambda, which takes the same values for the instant option.

// Bottom sheet body with two selectable options.
fun optionsSheetContent(
    context: Context,
    onResult: (Any?) -> Unit,
    onPrimaryOption: () -> Unit,
    onSecondaryOption: () -> Unit,
    onSecondaryFallback: () -> Unit,
    state: MutableIntState,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .padding(bottom = 20.dp)
            .padding(horizontal = 40.dp)
            .navigationBarsPadding()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.create_event),
            modifier = Modifier.padding(vertical = 24.dp),
            style = bold(AppTypography.titleLarge).copy(color = Color.White),
        )
        // Order matters: background and clip come before clickable, so the ripple stays inside the
        // rounded shape, but the border is drawn after the horizontal padding and so sits 20dp
        // inside the pill's edges.
        Row(
            modifier = Modifier
                .widthIn(290.dp, 320.dp)
                .background(Color(0xFFD2CDCD), RoundedCornerShape(100.dp))
                .clip(RoundedCornerShape(100.dp))
                .clickable { handlePrimaryOption(context, onResult, onPrimaryOption, state) }
                .padding(horizontal = 20.dp)
                .border(1.dp, BorderColor, RoundedCornerShape(100.dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_calendar),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(Color.White),
            )
            Column(
                modifier = Modifier.padding(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.scheduled),
                    style = bold(AppTypography.bodyLarge).copy(color = Color.White),
                )
                Text(
                    text = stringResource(R.string.scheduled_description),
                    style = medium(AppTypography.labelSmall).copy(color = SecondaryTextColor),
                )
            }
            // Same 24dp as the leading icon, so SpaceBetween keeps the text column centred in the
            // row.
            Spacer(modifier = Modifier.size(24.dp))
        }
        // Here the border comes before clickable and padding, so it follows the full pill outline,
        // unlike the first option.
        Row(
            modifier = Modifier
                .widthIn(290.dp, 320.dp)
                .background(Color(0xFFD2CDCD), RoundedCornerShape(100.dp))
                .clip(RoundedCornerShape(100.dp))
                .border(1.dp, BorderColor, RoundedCornerShape(100.dp))
                .clickable {
                    // The secondary option receives a fallback callback as well, which the primary
                    // option does not.
                    handleSecondaryOption(context, onResult, onSecondaryOption, onSecondaryFallback, state)
                }
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_flash),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(Color.White),
            )
            Column(
                modifier = Modifier.padding(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.instant),
                    style = bold(AppTypography.bodyLarge).copy(color = Color.White),
                )
                Text(
                    text = stringResource(R.string.instant_description),
                    style = medium(AppTypography.labelSmall).copy(color = SecondaryTextColor),
                )
            }
            // Mirrors the 24dp icon so the text stays centred.
            Spacer(modifier = Modifier.size(24.dp))
        }
    }
}

/**
 * Scheduled: past four active events the same refusal as the instant option; else start_create_event is recorded
 * with its type (schedule) and the option runs.
 */
private fun handlePrimaryOption(context: Context, onResult: (Any?) -> Unit, onPrimaryOption: () -> Unit, state: MutableIntState) {
    if (state.intValue >= 4) {
        Toast.makeText(context, "You have reached the maximum number of active events", Toast.LENGTH_SHORT).show()
    } else {
        onResult(SendEvent("start_create_event", mapOf("event_type" to "schedule")))
        onPrimaryOption()
    }
}

/** Instant: EventActionLambda kind 3 (the refusal, start_create_event of an instant event, then both callbacks). */
private fun handleSecondaryOption(context: Context, onResult: (Any?) -> Unit, onSecondaryOption: () -> Unit, onSecondaryFallback: () -> Unit, state: MutableIntState) {
    EventActionLambda(context, onResult, onSecondaryOption, onSecondaryFallback, state, 3).invoke()
}
