package app.auth.signin

import android.net.Uri

class SignInBackgroundContent(
    private val useStaticImage: Boolean = false,
    private val variant: Int = 0
) : gb.o_2 {
    /**
     * p1 is the composer and p2 the changed-flags int; variant picks which background is drawn.
     */
    override fun e(scope: Any?, p1: Any?, p2: Any?): Any {
        val composer = p1 as z0.p_2
        val changed = (p2 as Number).toInt()
        when (variant) {
            0 -> {
                // Drawing is skipped with V() only when the changed bits show no change and the
                // composer allows skipping.
                if ((changed and 17) != 16 || !composer.G()) {
                    if (useStaticImage) {
                        // Each branch opens its own group with a distinct key, closed by r(false),
                        // so flipping useStaticImage replaces the group instead of reusing its
                        // slots.
                        composer.b0(-1628895680)
                        Z4.ImageViews.urlImage(
                            "file:///android_asset/images/img_signin.webp",
                            androidx.compose.foundation.layout.d_2.c,
                            M0.b_2.Y,
                            j1.o_2.a,
                            composer,
                            1769910
                        )
                        composer.r(false)
                    } else {
                        composer.b0(-1628580441)
                        F8.VideoViews.video(
                            androidx.compose.foundation.layout.d_2.c,
                            Uri.parse("file:///android_asset/videos/sign_in.mp4"),
                            null,
                            composer,
                            6
                        )
                        composer.r(false)
                    }
                } else {
                    composer.V()
                }
            }

            // All other variants share boxContent, differing only in group key, color and the
            // category given to the click handler.
            1 -> boxContent(scope, composer, changed, -2110426635, 437237866, 8)
            2 -> boxContent(scope, composer, changed, -602813354, 858229475, 9)
            3 -> boxContent(scope, composer, changed, 904799927, 871464877, 10)
            4 -> boxContent(scope, composer, changed, -1882554088, 436207616, 11)
            else -> boxContent(scope, composer, changed, -374940807, 872400287, 12)
        }
        return Unit
    }

    /**
     * Draws a tinted background with a frame and, when enabled, an image below it.
     */
    private fun boxContent(
        scope: Any?,
        p1: z0.p_2,
        p2: Int,
        groupKey: Int,
        colorId: Int,
        category: Int
    ) {
        val boxScope = scope as androidx.compose.foundation.layout.b_2
        var p2 = p2
        // When the scope bits are unset, they are filled from whether the composer reports
        // boxScope as changed (4) or unchanged (2), before the skip check below.
        if ((p2 and 6) == 0) {
            p2 = p2 or (if (p1.g(boxScope)) 4 else 2)
        }

        if ((p2 and 19) != 18 || !p1.G()) {
            val containerWidth = boxScope.b()
            val containerHeight = boxScope.c()

            val fillModifier = M0.l.a
            val background = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.a_2.a.b(fillModifier),
                T0.J_2.c(colorId),
                T0.J_2.a
            )
            f0.p_2.a(background, p1, 0)

            // For a 400 by 800 container this gives an inset of 20 and a frame height of 568.
            val mirrorArmInset = 0.05f * containerWidth
            val mirrorArmHeightFraction = 0.71f * containerHeight

            val mirrorArmPadding = androidx.compose.foundation.layout.c_2.m(fillModifier, 0.0f, mirrorArmInset, 0.0f, 0.0f, 13)
            val mirrorFrame = androidx.compose.foundation.layout.d_2.k(mirrorArmPadding, mirrorArmHeightFraction)

            val mirrorAlignment = androidx.compose.foundation.layout.a_2.a.a(mirrorFrame, M0.b_2.e)

            p1.b0(groupKey)
            // The handler is remembered in the composition: it is created once when the slot is
            // empty and reused on recomposition, so photoFrame keeps the same instance.
            var clickHandler = p1.Q()
            if (clickHandler === z0.m_2.a) {
                clickHandler = Ad.ClickHandler(category)
                p1.l0(clickHandler)
            }
            p1.r(false)
            photo.sharing.util.PhotoUtils.photoFrame(mirrorAlignment, clickHandler as gb.k, p1, 48)

            if (useStaticImage) {
                val mirrorPainter = N5.b_2.E(2131231106, p1, 0)
                val mirrorDescription: String? = null

                // The image is offset by 0.63 of the width plus the same 0.05 inset, so a 400-wide
                // container gives 252 + 20 = 272, with a height of 0.357 of the container.
                val stepperContainer =
                    androidx.compose.foundation.layout.c_2.m(fillModifier, 0.0f, containerWidth * 0.63f, 0.0f, 0.0f, 13)
                val stepperContainer2 = androidx.compose.foundation.layout.c_2.m(stepperContainer, 0.0f, mirrorArmInset, 0.0f, 0.0f, 13)
                val stepperSize = androidx.compose.foundation.layout.d_2.k(stepperContainer2, 0.357f * containerHeight)

                val stepperAlignment = androidx.compose.foundation.layout.a_2.a.a(stepperSize, M0.b_2.b)

                ib.a_2.b(
                    mirrorPainter,
                    mirrorDescription,
                    stepperAlignment,
                    M0.b_2.e,
                    j1.o_2.b,
                    0.0f,
                    null,
                    p1,
                    27696,
                    96
                )
            }
        } else {
            p1.V()
        }
    }
}
