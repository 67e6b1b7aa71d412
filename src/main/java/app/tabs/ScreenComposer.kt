/*
 * Holds the app's root composables and a function object that runs them through direct Composer
 * calls. ScreenComposer chooses by kind. ColumnContent places the caller's content in a Column.
 * MainContent reads the current screen from the activity's view model and shows MainScreen with a
 * closed drawer and the activity's back dispatcher provided. AlertCard is a standalone
 * no-connection dialog body whose only action calls onConfirm.
 */
package app.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import photography.event.photo.sharing.MainActivity
import screens.MainScreen
import photography.event.photo.sharing.R

/**
 * The card is 250 to 280 dp wide and as tall as its text. A title, a message, a hairline divider
 * and a 44 dp full-width OK row are stacked and centered.
 */
@Composable
internal fun AlertCard(onConfirm: () -> Unit) {
    Column(
        modifier = Modifier
            .widthIn(250.dp, 280.dp)
            .wrapContentHeight()
            .background(Color(0xFFD2D2D2), RoundedCornerShape(14.dp))
            .clip(RoundedCornerShape(14.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.oops),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            style = TextStyle(
                color = Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.poppins_extra_bold)),
                letterSpacing = (-0.41).sp,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )
        )
        Text(
            text = stringResource(R.string.no_internet_connection),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 2.dp),
            softWrap = true,
            style = TextStyle(
                color = Color.Black,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.poppins_regular)),
                letterSpacing = (-0.08).sp,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp
            )
        )
        HorizontalDivider(
            modifier = Modifier
                .padding(top = 16.dp)
                .height(0.5.dp),
            thickness = 0.5.dp,
            color = Color(0x5C3C3C43)
        )
        // The whole 44 dp row is the tap target. Because the interaction source and the indication
        // are null, a tap shows no ripple or press highlight.
        Box(
            modifier = Modifier
                .height(44.dp)
                .fillMaxWidth()
                .clickable(
                    interactionSource = null,
                    indication = null,
                    onClick = { onConfirm() }
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.ok),
                modifier = Modifier,
                style = TextStyle(
                    color = Color(0xFF007AFF),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.poppins_regular)),
                    letterSpacing = (-0.41).sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            )
        }
    }
}

@Composable
internal fun ColumnContent(content: @Composable ColumnScope.() -> Unit) {
    Column {
        content()
    }
}

@Composable
internal fun MainContent(activity: MainActivity) {
    // collectAsState subscribes to uiState, so a new screen value recomposes this function and
    // passes the new screen to MainScreen.
    val screen by rememberUpdatedState(activity.viewModel.uiState.collectAsState().value.screen)
    // The drawer state starts closed. It and the coroutine scope survive recomposition and are
    // handed to MainScreen.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val coroutineScope = rememberCoroutineScope()
    // Composables under MainScreen read the activity's back dispatcher through
    // LocalBackPressedHandler rather than taking it as a parameter.
    CompositionLocalProvider(BackHandlerComposables.LocalBackPressedHandler provides activity.onBackPressedDispatcher) {
        MainScreen(drawerState, coroutineScope, screen)
    }
}

/**
 * Lowered content of the merged lambdas: kind 1 lays a sheet's content out in a column, kind 2 is
 * the activity's root content.
 */
class ScreenComposer(val arg: Any, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Kind 1 expects arg to be ColumnScope content, and every other kind casts arg to
     * MainActivity, so any other object passed with those kinds fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the previous
        // output of this group is kept and the body does not run.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // For example, kind 1 with content placing two Texts shows them stacked in a Column, while
        // kind 2 or 0 shows the whole app through MainContent.
        val content: @Composable () -> Unit = when (kind) {
            1 -> { { ColumnContent(arg as @Composable ColumnScope.() -> Unit) } }
            else -> { { MainContent(arg as MainActivity) } }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
