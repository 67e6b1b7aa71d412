/*
 * Dispatches on the variant fixed at construction to one of many unrelated single-argument
 * behaviors: returning keys or constants, drawing two overlapping circles into a DrawScope,
 * updating the shared ad state, configuring a JSON builder, building slide transitions, logging
 * and sending analytics events. The param is untyped and each branch casts it to the type it
 * needs, so a caller must pass the type that matches its variant. Apart from the variant no state
 * is kept between calls; the ad branch writes into AdLifecycleObserver's shared state instead.
 */
package app.ads

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ads2.AdLifecycleObserver
import app.ads.state.AdState
import app.upload.UploadItem
import app.analytics.event.AnalyticsEvent
import app.analytics.AnalyticsDispatcher as AnalyticsTracker
import playback.fling.ItemRef
import app.screens.ScreenTracker
import app.ui.effects.EffectDisposer
import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonBuilder

/**
 * The variant picks the branch for every call; since invoke takes and returns Any?, each branch
 * casts param itself and a wrong argument type throws ClassCastException at that cast.
 */
class ClickHandler(private val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        return when (variant) {
            // Returns the item's id for use as a key: PhotoListContent2 passes ClickHandler(0) as
            // the key function of its photo grid.
            0 -> (param as UploadItem).id
            // Variants 1 and 14 ignore param and always return true; variants 2, 17 and 26 return
            // Unit without touching it.
            1 -> true
            2 -> Unit
            // Background circles: one at 31.8% of the height, one at the bottom edge
            3 -> {
                val drawScope = param as DrawScope
                // Radius is half the shorter side, so each circle's diameter equals the smaller of
                // width and height; for a 300 by 400 size the radius is 150.
                val radius = drawScope.size.minDimension / 2
                // For a 300 by 400 size the first circle centers at (150, 127.2) and the second at
                // (150, 400), so half of the lower circle lies below the bottom edge.
                val topCenter = Offset(drawScope.size.width / 2, drawScope.size.height * 0.318f)
                // ColorBurn blends each circle with whatever is already drawn beneath it, so the
                // result depends on content painted before this lambda runs, and where the two
                // circles overlap the second burns over the first.
                drawScope.drawCircle(Color(0xFF96C0FF), radius, topCenter, blendMode = BlendMode.ColorBurn)
                drawScope.drawCircle(
                    Color(0xFF96C0FF),
                    radius,
                    Offset(drawScope.size.width / 2, drawScope.size.height),
                    blendMode = BlendMode.ColorBurn
                )
                Unit
            }
            // Variant 4 repeats variant 3 exactly, with the same color and geometry.
            4 -> {
                val drawScope = param as DrawScope
                val radius = drawScope.size.minDimension / 2
                val topCenter = Offset(drawScope.size.width / 2, drawScope.size.height * 0.318f)
                drawScope.drawCircle(Color(0xFF96C0FF), radius, topCenter, blendMode = BlendMode.ColorBurn)
                drawScope.drawCircle(
                    Color(0xFF96C0FF),
                    radius,
                    Offset(drawScope.size.width / 2, drawScope.size.height),
                    blendMode = BlendMode.ColorBurn
                )
                Unit
            }
            // Variants 5, 6 and 7 keep the variant 3 geometry and change only the color used for
            // both circles.
            5 -> {
                val drawScope = param as DrawScope
                val radius = drawScope.size.minDimension / 2
                val topCenter = Offset(drawScope.size.width / 2, drawScope.size.height * 0.318f)
                drawScope.drawCircle(Color(0xFFD1A5F4), radius, topCenter, blendMode = BlendMode.ColorBurn)
                drawScope.drawCircle(
                    Color(0xFFD1A5F4),
                    radius,
                    Offset(drawScope.size.width / 2, drawScope.size.height),
                    blendMode = BlendMode.ColorBurn
                )
                Unit
            }
            6 -> {
                val drawScope = param as DrawScope
                val radius = drawScope.size.minDimension / 2
                val topCenter = Offset(drawScope.size.width / 2, drawScope.size.height * 0.318f)
                drawScope.drawCircle(Color(0xFF6BEAA9), radius, topCenter, blendMode = BlendMode.ColorBurn)
                drawScope.drawCircle(
                    Color(0xFF6BEAA9),
                    radius,
                    Offset(drawScope.size.width / 2, drawScope.size.height),
                    blendMode = BlendMode.ColorBurn
                )
                Unit
            }
            7 -> {
                val drawScope = param as DrawScope
                val radius = drawScope.size.minDimension / 2
                val topCenter = Offset(drawScope.size.width / 2, drawScope.size.height * 0.318f)
                drawScope.drawCircle(Color(0xFFFFC59F), radius, topCenter, blendMode = BlendMode.ColorBurn)
                drawScope.drawCircle(
                    Color(0xFFFFC59F),
                    radius,
                    Offset(drawScope.size.width / 2, drawScope.size.height),
                    blendMode = BlendMode.ColorBurn
                )
                Unit
            }
            // Background circles: one at 65% of the height, one at the top edge
            8 -> {
                val drawScope = param as DrawScope
                val radius = drawScope.size.minDimension / 2
                // Mirror of variant 3: for a 300 by 400 size the circles center at (150, 260) and
                // (150, 0), so half of the second circle lies above the top edge.
                drawScope.drawCircle(
                    Color(0xFF96C0FF),
                    radius,
                    Offset(drawScope.size.width / 2, drawScope.size.height * 0.65f),
                    blendMode = BlendMode.ColorBurn
                )
                drawScope.drawCircle(
                    Color(0xFF96C0FF),
                    radius,
                    Offset(drawScope.size.width / 2, 0.0f),
                    blendMode = BlendMode.ColorBurn
                )
                Unit
            }
            // Variant 9 repeats variant 8; variants 10, 11 and 12 keep this geometry with other
            // colors.
            9 -> {
                val drawScope = param as DrawScope
                val radius = drawScope.size.minDimension / 2
                drawScope.drawCircle(
                    Color(0xFF96C0FF),
                    radius,
                    Offset(drawScope.size.width / 2, drawScope.size.height * 0.65f),
                    blendMode = BlendMode.ColorBurn
                )
                drawScope.drawCircle(
                    Color(0xFF96C0FF),
                    radius,
                    Offset(drawScope.size.width / 2, 0.0f),
                    blendMode = BlendMode.ColorBurn
                )
                Unit
            }
            10 -> {
                val drawScope = param as DrawScope
                val radius = drawScope.size.minDimension / 2
                drawScope.drawCircle(
                    Color(0xFFD1A5F4),
                    radius,
                    Offset(drawScope.size.width / 2, drawScope.size.height * 0.65f),
                    blendMode = BlendMode.ColorBurn
                )
                drawScope.drawCircle(
                    Color(0xFFD1A5F4),
                    radius,
                    Offset(drawScope.size.width / 2, 0.0f),
                    blendMode = BlendMode.ColorBurn
                )
                Unit
            }
            11 -> {
                val drawScope = param as DrawScope
                val radius = drawScope.size.minDimension / 2
                drawScope.drawCircle(
                    Color(0xFF6BEAA9),
                    radius,
                    Offset(drawScope.size.width / 2, drawScope.size.height * 0.65f),
                    blendMode = BlendMode.ColorBurn
                )
                drawScope.drawCircle(
                    Color(0xFF6BEAA9),
                    radius,
                    Offset(drawScope.size.width / 2, 0.0f),
                    blendMode = BlendMode.ColorBurn
                )
                Unit
            }
            12 -> {
                val drawScope = param as DrawScope
                val radius = drawScope.size.minDimension / 2
                drawScope.drawCircle(
                    Color(0xFFFFC59F),
                    radius,
                    Offset(drawScope.size.width / 2, drawScope.size.height * 0.65f),
                    blendMode = BlendMode.ColorBurn
                )
                drawScope.drawCircle(
                    Color(0xFFFFC59F),
                    radius,
                    Offset(drawScope.size.width / 2, 0.0f),
                    blendMode = BlendMode.ColorBurn
                )
                Unit
            }
            13 -> {
                // Ignores param and only writes a line to standard output; nothing is released
                // here.
                println("VideoPlayerView release")
                Unit
            }
            14 -> true
            15 -> {
                val list = param as List<*>
                // Reads the first element as the index; an empty list throws
                // IndexOutOfBoundsException and a non-Int first element throws ClassCastException.
                ItemRef(list[0] as Int)
            }
            16 -> {
                // A null param is allowed and is stored as is; the write to AdLifecycleObserver's
                // shared adState happens before the controller check, so observers see Closed or
                // Failed even when no controller exists.
                val state = param as AdState?
                (AdLifecycleObserver.adState as MutableState<AdState?>).value = state
                // Only Closed and Failed switch the controller off; any other state, or null,
                // leaves it untouched, and a null adController turns the call into a no-op.
                if (state == AdState.Closed || state == AdState.Failed) {
                    AdLifecycleObserver.adController?.setActive(false)
                }
                Unit
            }
            17 -> Unit
            18 -> {
                // Configures a lenient format: unknown JSON keys are skipped, null properties are
                // left out when encoding and absent nullable ones read as null, and
                // coerceInputValues replaces invalid input such as null for a non-nullable
                // property that has a default.
                val builder = param as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.explicitNulls = false
                builder.coerceInputValues = true
                Unit
            }
            19 -> {
                // Variants 19 to 22 build 500 ms slide transitions: 19 and 20 enter and exit
                // toward the left, 21 and 22 toward the right, so 19 with 20 and 21 with 22 form
                // matching enter and exit pairs.
                val scope = param as AnimatedContentTransitionScope<*>
                scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(500))
            }
            20 -> {
                val scope = param as AnimatedContentTransitionScope<*>
                scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(500))
            }
            21 -> {
                val scope = param as AnimatedContentTransitionScope<*>
                scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(500))
            }
            22 -> {
                val scope = param as AnimatedContentTransitionScope<*>
                scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(500))
            }
            23 -> {
                // Variants 23, 25 and 27 are identical: each forwards the event to
                // AnalyticsDispatcher, imported here under the alias AnalyticsTracker.
                AnalyticsTracker.track(param as AnalyticsEvent)
                Unit
            }
            24 -> {
                // Passes IMAGE_PREVIEW as both arguments of logScreen, ignores param and returns a
                // new EffectDisposer built with 0.
                ScreenTracker.logScreen("IMAGE_PREVIEW", "IMAGE_PREVIEW")
                EffectDisposer(0)
            }
            25 -> {
                AnalyticsTracker.track(param as AnalyticsEvent)
                Unit
            }
            26 -> Unit
            27 -> {
                AnalyticsTracker.track(param as AnalyticsEvent)
                Unit
            }
            28 -> {
                // Only skips unknown keys, unlike variant 18, which also relaxes null and
                // invalid-value handling.
                val builder = param as JsonBuilder
                builder.ignoreUnknownKeys = true
                Unit
            }
            else -> {
                // Any variant not listed above, from 29 upward or negative, lands here and
                // requires a Float param; anything else throws ClassCastException.
                println("QQQQQ onProgress " + (param as Float))
                Unit
            }
        }
    }
}
