/*
 * Builds the three-page intro screen and its highlighted titles and exposes them through two
 * functions that take a Composer directly. Each function wraps a composable call in a lambda and
 * casts it to (Composer, Int) -> Unit, so it can be invoked with the given composer. IntroScreen
 * puts a pager of introItems under a Next button, and HighlightedTitle colours one part of a
 * title.
 */
package app.readconsistency

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.ui.home.IntroAdvanceCoroutine
import app.ui.home.IntroContentLambda
import app.ui.home.IntroItem
import app.ui.home.IntroViewModel
import kotlinx.coroutines.launch
import photography.event.photo.sharing.R
import theme.AppColors
import theme.appTypography

/**
 * The intro screen (route intro_screen) and the page title it draws, as the graph and the intro
 * pages call them, with the composer passed explicitly.
 */
object NullableStringSerializer {
    @Suppress("UNCHECKED_CAST")
    fun NullableStringScreen(navController: NavHostController, viewModel: IntroViewModel?, composer: Composer, changed: Int) {
        // When no view model is passed, hiltViewModel() provides one inside the composition.
        val content: @Composable () -> Unit = { IntroScreen(navController, viewModel ?: hiltViewModel()) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The title string with the part that the highlight string names drawn in the highlight colour. */
    @Suppress("UNCHECKED_CAST")
    fun HighlightedText(modifier: Modifier, title: Int, titleHighLight: Int, composer: Composer, changed: Int) {
        // Both resource ids are resolved inside the lambda, where stringResource has a composition
        // to read.
        val content: @Composable () -> Unit = { HighlightedTitle(modifier, stringResource(title), stringResource(titleHighLight)) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The intro pages: a video each, under a title. */
private val introItems = listOf(
    IntroItem("file:///android_asset/videos/intro_1.mp4", R.string.intro_title_1, R.string.intro_highlight_1),
    IntroItem("file:///android_asset/videos/intro_2.mp4", R.string.intro_title_2, R.string.intro_highlight_2),
    IntroItem("file:///android_asset/videos/intro_3.mp4", R.string.intro_title_3, R.string.intro_highlight_3),
)

@Composable
private fun IntroScreen(navController: NavHostController, viewModel: IntroViewModel) {
    val scope = rememberCoroutineScope()
    // The page count follows introItems, so each added item adds a page.
    val pagerState = rememberPagerState { introItems.size }
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // maxWidth is a dp value truncated to Int (411.7 dp becomes 411), and lowered casts the
        // page lambda to the pager's content type.
        HorizontalPager(pagerState, Modifier.fillMaxSize(), pageContent = lowered(IntroContentLambda(maxWidth.value.toInt(), introItems)))
        // The button is drawn after the pager, so it sits on top of it. Each click launches one
        // IntroAdvanceCoroutine in the remembered scope.
        Button(
            onClick = { scope.launch { IntroAdvanceCoroutine(pagerState, introItems, viewModel, navController) } },
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp),
        ) { Text(stringResource(R.string.next)) }
    }
}

@Composable
private fun HighlightedTitle(modifier: Modifier, title: String, highlight: String) {
    // indexOf finds only the first match, so a highlight that appears twice is coloured once. A
    // result of -1 means the highlight is absent.
    val start = title.indexOf(highlight)
    val text = buildAnnotatedString {
        if (highlight.isEmpty() || start < 0) {
            append(title)
        } else {
            // For example, the title "Share your photos" with the highlight "photos" gives start
            // 11. "Share your " is drawn plain, "photos" is coloured, and an empty string follows.
            append(title.substring(0, start))
            withStyle(SpanStyle(color = AppColors.highlight)) { append(highlight) }
            append(title.substring(start + highlight.length))
        }
    }
    // The style's colour becomes AppColors.text, and the span's highlight colour overrides it
    // inside the highlighted part.
    Text(text, modifier, style = appTypography().headlineSmall.copy(color = AppColors.text))
}

// A lowered page body as the content that HorizontalPager takes; see navigation/MainGraph.kt.
@Suppress("UNCHECKED_CAST")
private fun lowered(lambda: Any) = lambda as @Composable PagerScope.(Int) -> Unit
