/*
 * Draws the sign-in screen background as a composable lambda that takes a scope, a Composer and
 * changed flags. Variant 0 shows either a static asset image or an asset video. Every other
 * variant goes through boxContent, which fills the BoxWithConstraints with a colour, draws a
 * Canvas sized from the constraints, and can add an overlay image. Both paths skip their work when
 * the flags report no change and the composer allows skipping.
 */
package app.auth.signin

import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import player.ContentComposables
import photography.event.photo.sharing.R

/**
 * useStaticImage chooses image over video in variant 0 and turns on the overlay in boxContent; any
 * variant above 4 falls to the last branch.
 */
class SignInBackgroundContent(
    private val useStaticImage: Boolean = false,
    private val variant: Int = 0
) : (Any?, Any?, Any?) -> Any {
    /**
     * p1 must be a Composer and p2 a Number, and the boxContent variants also need a
     * BoxWithConstraintsScope, or the casts throw ClassCastException.
     */
    override fun invoke(scope: Any?, p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        when (variant) {
            0 -> {
                // Drawing is skipped with skipToGroupEnd() only when the changed bits show no change and the
                // composer allows skipping.
                if ((changed and 17) != 16 || !composer.skipping) {
                    if (useStaticImage) {
                        // Each branch opens its own group with a distinct key, closed by endReplaceGroup(),
                        // so flipping useStaticImage replaces the group instead of reusing its
                        // slots.
                        composer.startReplaceGroup(-1628895680)
                        (@Composable {
                            // Crop fills the screen, and bottom-centre alignment keeps the lower
                            // edge visible when the aspect ratios differ.
                            AsyncImage(
                                "file:///android_asset/images/img_signin.webp",
                                null,
                                Modifier.fillMaxSize(),
                                alignment = Alignment.BottomCenter,
                                contentScale = ContentScale.Crop,
                            )
                        } as (Composer, Int) -> Unit)(composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1628580441)
                        ContentComposables.VideoPlayer(
                            Modifier.fillMaxSize(),
                            Uri.parse("file:///android_asset/videos/sign_in.mp4"),
                            null,
                            composer,
                            6
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Each variant has its own group key, ClickHandler category and colorId, which
            // Color(Int) reads as a packed ARGB value.
            1 -> boxContent(scope, composer, changed, -2110426635, 437237866, 8)
            2 -> boxContent(scope, composer, changed, -602813354, 858229475, 9)
            3 -> boxContent(scope, composer, changed, 904799927, 871464877, 10)
            4 -> boxContent(scope, composer, changed, -1882554088, 436207616, 11)
            else -> boxContent(scope, composer, changed, -374940807, 872400287, 12)
        }
        // The function type declares Any as its result, so Unit is returned explicitly.
        return Unit
    }

    /**
     * Draws a tinted background with a frame and, when enabled, an image below it.
     */
    private fun boxContent(
        scope: Any?,
        p1: Composer,
        p2: Int,
        groupKey: Int,
        colorId: Int,
        category: Int
    ) {
        val boxScope = scope as BoxWithConstraintsScope
        var p2 = p2
        // When the low bits say nothing about the scope, the composer is asked directly: 4 marks
        // it changed, 2 unchanged, so a p2 of 0 with an unchanged scope becomes 2.
        if ((p2 and 6) == 0) {
            p2 = p2 or (if (p1.changed(boxScope)) 4 else 2)
        }

        // With p2 = 18, masking with 19 gives 18, so drawing is skipped whenever the composer is
        // skipping; any other result draws.
        if ((p2 and 19) != 18 || !p1.skipping) {
            // Raw dp values from the constraints, used below as plain floats to size the frame and
            // overlay.
            val containerWidth = boxScope.maxWidth.value
            val containerHeight = boxScope.maxHeight.value

            val fillModifier = Modifier
            val background = with(boxScope) { fillModifier.matchParentSize() }.background(Color(colorId), RectangleShape)
            (@Composable { Box(background) } as (Composer, Int) -> Unit)(p1, 0)

            // With a width of 400 and a height of 800, the inset is 20 and the frame side is 568.
            val mirrorArmInset = 0.05f * containerWidth
            val mirrorArmHeightFraction = 0.71f * containerHeight

            val mirrorArmPadding = fillModifier.padding(top = mirrorArmInset.dp)
            // size() with a single value makes the frame a square.
            val mirrorFrame = mirrorArmPadding.size(mirrorArmHeightFraction.dp)

            val mirrorAlignment = with(boxScope) { mirrorFrame.align(Alignment.Center) }

            // The ClickHandler is created only while the slot is still Empty, so the same instance
            // survives recompositions within this keyed group.
            p1.startReplaceGroup(groupKey)
            var clickHandler = p1.rememberedValue()
            if (clickHandler === Composer.Empty) {
                clickHandler = app.ads.ClickHandler(category)
                p1.updateRememberedValue(clickHandler)
            }
            p1.endReplaceGroup()
            // The remembered ClickHandler is used as the Canvas draw block, centred inside the
            // padded square frame.
            @Suppress("UNCHECKED_CAST")
            (@Composable { Canvas(mirrorAlignment, clickHandler as DrawScope.() -> Unit) } as (Composer, Int) -> Unit)(p1, 48)

            if (useStaticImage) {
                // The overlay image is composed only when useStaticImage is set.
                val mirrorPainter = (@Composable { painterResource(R.drawable.img_intro_overlay) } as (Composer, Int) -> Painter)(p1, 0)
                val mirrorDescription: String? = null

                // Top paddings stack: with a width of 400 and a height of 800, the overlay starts
                // 252 + 20 = 272 dp down as a square of 285.6 dp.
                val stepperContainer = fillModifier.padding(top = (containerWidth * 0.63f).dp)
                val stepperContainer2 = stepperContainer.padding(top = mirrorArmInset.dp)
                val stepperSize = stepperContainer2.size((0.357f * containerHeight).dp)

                val stepperAlignment = with(boxScope) { stepperSize.align(Alignment.TopCenter) }

                (@Composable {
                    Image(mirrorPainter, mirrorDescription, stepperAlignment, Alignment.Center, ContentScale.Fit)
                } as (Composer, Int) -> Unit)(p1, 27696)
            }
        } else {
            // Nothing changed, so the previous output of this group is kept.
            p1.skipToGroupEnd()
        }
    }
}
