/*
 * Supplies content lambdas taking a scope, a Composer and change flags, selected by variant.
 * Variants 0 through 4 expect a BoxWithConstraintsScope. Each of them fills the parent with a
 * background colour, draws a Canvas sized from the available height using a remembered
 * PreviewLambda, and overlays the img_intro_overlay drawable with its position and size derived
 * from the constraints. Those variants differ only in the background colour constant, the
 * replace-group key and the PreviewLambda argument (3 to 7). Any other variant expects an
 * AnimatedVisibilityScope and shows a small black CircularProgressIndicator. The companion exposes
 * one shared instance per variant.
 */
package app.tabs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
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
import app.ads.ClickHandler as PreviewLambda
import photography.event.photo.sharing.R

class PreviewContentFactory(
  val variant: Int,
) : (Any?, Any?, Any?) -> Unit {
  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ) {
    when (variant) {
      0 -> {
        // p1 must be a BoxWithConstraintsScope and p3 a Number; any other type throws a
        // ClassCastException.
        p1 as BoxWithConstraintsScope
        val p = p2 as Composer
        val changed = (p3 as Number).toInt()
        // If bits 6 are unset, 4 or 2 is ORed in depending on whether the scope changed. The mask
        // 0x13 must then equal 18, meaning bit 16 is set and the scope is unchanged. For example,
        // changed = 16 with the same scope gives 16 or 2 = 18, so the block is skipped when the
        // composer is skipping.
        if (((if ((changed and 6) == 0) changed or (if (p.changed(p1)) 4 else 2) else changed) and 0x13) == 18 && p.skipping) {
          p.skipToGroupEnd()
        } else {
          // The constraint values are plain dp floats, which the size and padding expressions
          // below scale and convert back to dp.
          val maxWidth = p1.maxWidth.value
          val maxHeight = p1.maxHeight.value

          val modifier = Modifier
          val box = p1

          (@Composable {
            // matchParentSize makes the background take the Box's measured size without adding to
            // it.
            Box(with(box) { modifier.matchParentSize() }.background(Color(437237866), RectangleShape))
          } as (Composer, Int) -> Unit)(p, 0)

          // The top box covers 71% of the available height and is aligned at the top centre.
          val box1 = with(box) { modifier.size((0.71f * maxHeight).dp).align(Alignment.TopCenter) }

          p.startReplaceGroup(-940410807)
          var value =
            p.rememberedValue()

          // The PreviewLambda is created once and kept in the slot table, so the Canvas receives
          // the same draw lambda on every recomposition.
          if (value === Composer.Empty) {
            value = PreviewLambda(3)
            p.updateRememberedValue(value)
          }

          val startReplaceGroup = value as (Any?) -> Any?

          p.endReplaceGroup()

          (@Composable { Canvas(box1, startReplaceGroup as DrawScope.() -> Unit) } as (Composer, Int) -> Unit)(p, 48)

          val drawable =
            (@Composable { painterResource(R.drawable.img_intro_overlay) } as (Composer, Int) -> Painter)(p, 0)

          (@Composable {
            // The image is padded from the top by 31.6% of maxWidth and sized to a square of 35.7%
            // of maxHeight. For example, with a 360 x 640 dp box, the padding is 113.76 dp, the
            // image is 228.48 dp, and the Canvas above it is 454.4 dp.
            Image(
              drawable,
              null,
              with(box) { modifier.padding(top = (maxWidth * 0.316f).dp).align(Alignment.TopCenter) }.size((maxHeight * 0.357f).dp),
              Alignment.Center,
              ContentScale.Fit,
            )
          } as (Composer, Int) -> Unit)(p, 27696)
        }
      }

      // Same layout as variant 0, with its own background colour, group key and PreviewLambda(4).
      1 -> {
        p1 as BoxWithConstraintsScope
        val p = p2 as Composer
        val changed = (p3 as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if (p.changed(p1)) 4 else 2) else changed) and 0x13) == 18 && p.skipping) {
          p.skipToGroupEnd()
        } else {
          val maxWidth = p1.maxWidth.value
          val maxHeight = p1.maxHeight.value

          val modifier = Modifier
          val box = p1

          (@Composable {
            Box(with(box) { modifier.matchParentSize() }.background(Color(858229475), RectangleShape))
          } as (Composer, Int) -> Unit)(p, 0)

          val box1 = with(box) { modifier.size((0.71f * maxHeight).dp).align(Alignment.TopCenter) }

          p.startReplaceGroup(567197066)
          var value =
            p.rememberedValue()

          if (value === Composer.Empty) {
            value = PreviewLambda(4)
            p.updateRememberedValue(value)
          }

          val startReplaceGroup = value as (Any?) -> Any?

          p.endReplaceGroup()

          (@Composable { Canvas(box1, startReplaceGroup as DrawScope.() -> Unit) } as (Composer, Int) -> Unit)(p, 48)

          val drawable =
            (@Composable { painterResource(R.drawable.img_intro_overlay) } as (Composer, Int) -> Painter)(p, 0)

          (@Composable {
            Image(
              drawable,
              null,
              with(box) { modifier.padding(top = (maxWidth * 0.316f).dp).align(Alignment.TopCenter) }.size((maxHeight * 0.357f).dp),
              Alignment.Center,
              ContentScale.Fit,
            )
          } as (Composer, Int) -> Unit)(p, 27696)
        }
      }

      // Same layout as variant 0, with its own background colour, group key and PreviewLambda(5).
      2 -> {
        p1 as BoxWithConstraintsScope
        val p = p2 as Composer
        val changed = (p3 as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if (p.changed(p1)) 4 else 2) else changed) and 0x13) == 18 && p.skipping) {
          p.skipToGroupEnd()
        } else {
          val maxWidth = p1.maxWidth.value
          val maxHeight = p1.maxHeight.value

          val modifier = Modifier
          val box = p1

          (@Composable {
            Box(with(box) { modifier.matchParentSize() }.background(Color(871464877), RectangleShape))
          } as (Composer, Int) -> Unit)(p, 0)

          val box1 = with(box) { modifier.size((0.71f * maxHeight).dp).align(Alignment.TopCenter) }

          p.startReplaceGroup(2074804939)
          var value =
            p.rememberedValue()

          if (value === Composer.Empty) {
            value = PreviewLambda(5)
            p.updateRememberedValue(value)
          }

          val startReplaceGroup = value as (Any?) -> Any?

          p.endReplaceGroup()

          (@Composable { Canvas(box1, startReplaceGroup as DrawScope.() -> Unit) } as (Composer, Int) -> Unit)(p, 48)

          val drawable =
            (@Composable { painterResource(R.drawable.img_intro_overlay) } as (Composer, Int) -> Painter)(p, 0)

          (@Composable {
            Image(
              drawable,
              null,
              with(box) { modifier.padding(top = (maxWidth * 0.316f).dp).align(Alignment.TopCenter) }.size((maxHeight * 0.357f).dp),
              Alignment.Center,
              ContentScale.Fit,
            )
          } as (Composer, Int) -> Unit)(p, 27696)
        }
      }

      // Same layout as variant 0, with its own background colour, group key and PreviewLambda(6).
      3 -> {
        p1 as BoxWithConstraintsScope
        val p = p2 as Composer
        val changed = (p3 as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if (p.changed(p1)) 4 else 2) else changed) and 0x13) == 18 && p.skipping) {
          p.skipToGroupEnd()
        } else {
          val maxWidth = p1.maxWidth.value
          val maxHeight = p1.maxHeight.value

          val modifier = Modifier
          val box = p1

          (@Composable {
            Box(with(box) { modifier.matchParentSize() }.background(Color(436207616), RectangleShape))
          } as (Composer, Int) -> Unit)(p, 0)

          val box1 = with(box) { modifier.size((0.71f * maxHeight).dp).align(Alignment.TopCenter) }

          p.startReplaceGroup(-712554484)
          var value =
            p.rememberedValue()

          if (value === Composer.Empty) {
            value = PreviewLambda(6)
            p.updateRememberedValue(value)
          }

          val startReplaceGroup = value as (Any?) -> Any?

          p.endReplaceGroup()

          (@Composable { Canvas(box1, startReplaceGroup as DrawScope.() -> Unit) } as (Composer, Int) -> Unit)(p, 48)

          val drawable =
            (@Composable { painterResource(R.drawable.img_intro_overlay) } as (Composer, Int) -> Painter)(p, 0)

          (@Composable {
            Image(
              drawable,
              null,
              with(box) { modifier.padding(top = (maxWidth * 0.316f).dp).align(Alignment.TopCenter) }.size((maxHeight * 0.357f).dp),
              Alignment.Center,
              ContentScale.Fit,
            )
          } as (Composer, Int) -> Unit)(p, 27696)
        }
      }

      // Same layout as variant 0, with its own background colour, group key and PreviewLambda(7).
      4 -> {
        p1 as BoxWithConstraintsScope
        val p = p2 as Composer
        val changed = (p3 as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if (p.changed(p1)) 4 else 2) else changed) and 0x13) == 18 && p.skipping) {
          p.skipToGroupEnd()
        } else {
          val maxWidth = p1.maxWidth.value
          val maxHeight = p1.maxHeight.value

          val modifier = Modifier
          val box = p1

          (@Composable {
            Box(with(box) { modifier.matchParentSize() }.background(Color(872400287), RectangleShape))
          } as (Composer, Int) -> Unit)(p, 0)

          val box1 = with(box) { modifier.size((0.71f * maxHeight).dp).align(Alignment.TopCenter) }

          p.startReplaceGroup(795053389)
          var value =
            p.rememberedValue()

          if (value === Composer.Empty) {
            value = PreviewLambda(7)
            p.updateRememberedValue(value)
          }

          val startReplaceGroup = value as (Any?) -> Any?

          p.endReplaceGroup()

          (@Composable { Canvas(box1, startReplaceGroup as DrawScope.() -> Unit) } as (Composer, Int) -> Unit)(p, 48)

          val drawable =
            (@Composable { painterResource(R.drawable.img_intro_overlay) } as (Composer, Int) -> Painter)(p, 0)

          (@Composable {
            Image(
              drawable,
              null,
              with(box) { modifier.padding(top = (maxWidth * 0.316f).dp).align(Alignment.TopCenter) }.size((maxHeight * 0.357f).dp),
              Alignment.Center,
              ContentScale.Fit,
            )
          } as (Composer, Int) -> Unit)(p, 27696)
        }
      }

      else -> {
        // This branch ignores p3 and has no skip check, so the indicator is composed on every
        // invocation; it is 20 dp wide and uses a 2 dp stroke.
        p1 as AnimatedVisibilityScope
        val p = p2 as Composer

        (@Composable { CircularProgressIndicator(Modifier.size(20.dp), Color.Black, 2.dp) } as (Composer, Int) -> Unit)(p, 438)
      }
    }
  }

  companion object {
    /**
     * Variants 0 to 4 reach the background branches, and LOADING_INDICATOR's variant 5 falls
     * through to the else branch.
     */
    @JvmField val GREEN_BACKGROUND = PreviewContentFactory(0)

    @JvmField val BLUE_BACKGROUND = PreviewContentFactory(1)

    @JvmField val PINK_BACKGROUND = PreviewContentFactory(2)

    @JvmField val DIM_BACKGROUND = PreviewContentFactory(3)

    @JvmField val PEACH_BACKGROUND = PreviewContentFactory(4)

    @JvmField val LOADING_INDICATOR = PreviewContentFactory(5)
  }
}
