/*
 * Implements a two-argument callback whose integer index picks one fixed piece of UI to emit
 * through the composer it is handed: a themed text, a cached close-icon vector, or a drawable
 * resource drawn with a tint color filter. Nine shared instances are created once as static
 * constants, one per index from 0 to 8, so callers reuse them rather than build new ones. Each
 * call casts its two arguments to the composer and a number of change flags, runs the branch for
 * its index, and returns the same unit value.
 */
package app.ui.compose;

import M0.o_2;
import T0.S_2;
import T0.u_2;
import Ta.C_2;
import Z.E0_2;
import Z0.G_2;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import j1.T_2;

import u1.J_2;

import w0.Q0_2;
import w0.p3;

import z0.p_2;

import theme.AppColors;
import theme.AppStyle;
import theme.AppTheme;
import theme.IconTint;

import gb.n_2;

/**
 * Holds no state but the immutable index, so each constant behaves the same on every call.
 */
public final class ComposeLambda implements n_2 {
    /**
     * Index 0 emits text, 1 the close vector, and 2 to 7 tinted resource images; MenuIconSlot's
     * index 8 has no case of its own and runs the default branch.
     */
    public static final ComposeLambda TextSlot = new ComposeLambda(0);
    public static final ComposeLambda CloseIconSlot = new ComposeLambda(1);
    public static final ComposeLambda ImageIconSlot = new ComposeLambda(2);
    public static final ComposeLambda ListIconSlot = new ComposeLambda(3);
    public static final ComposeLambda HomeIconSlot = new ComposeLambda(4);
    public static final ComposeLambda ShareIconSlot = new ComposeLambda(5);
    public static final ComposeLambda SearchIconSlot = new ComposeLambda(6);
    public static final ComposeLambda SettingsIconSlot = new ComposeLambda(7);
    public static final ComposeLambda MenuIconSlot = new ComposeLambda(8);
    /**
     * Set once in the constructor and read on every invoke. There is no range check, so any value
     * outside 0 to 7, not only 8, falls through to the default branch.
     */
    public final int index;

    /**
     * The constructor is public, so extra instances can be made; an index of 42, for example,
     * behaves exactly like 8.
     */
    public ComposeLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // These are read once up front and shared by several branches: the blend-mode factory for
        // the color filters, the M0.l value that the size calls start from, and the unit returned
        // at the end.
        T0.m_2 blendModeFactory = T0.m_2.a;
        M0.l scope = M0.l.a;
        C_2 unit = C_2.a;
        // Each branch skips its content when nothing changed and the composer allows skipping.
        switch (this.index) {
                case 0: {
                    p_2 composer = (p_2) composerObject;
                    // Only the low two bits of the flags are tested, and the composer is consulted
                    // only when they equal 2. Flags 6 (binary 110, low bits 10) may skip, while
                    // flags 1 always emits.
                    if ((((Number) changedObject).intValue() & 3) != 2 || !composer.G()) {
                        // Looks up the text by resource id through the composer, then styles it
                        // with the theme's h typography overridden by the title color and a size
                        // built from 16.
                        String text = V9.c_2.R(2131886642, composer);
                        J_2 textStyle = AppTheme.typography().h;
                        long color = AppColors.titleText;
                        long fontSize = s4.h_2.A(16);
                        // Only the text and the merged style are supplied; every other argument is
                        // passed as null, zero or false.
                        p3.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, J_2.a(textStyle, color, fontSize, null, null, 0L, 0, 0L, null, null, 16777212), composer, 0, 0, 65534);
                        break;
                    } else {
                        // The else path of every branch calls this instead of emitting content.
                        composer.V();
                        break;
                    }
                }
                case 1: {
                    p_2 composer = (p_2) composerObject;
                    if ((((Number) changedObject).intValue() & 3) != 2 || !composer.G()) {
                        // The close icon vector is built once and cached in a static field.
                        Z0.f_2 imageVector = android.support.v4.media.session.b_2.b;
                        if (imageVector == null) {
                            // This runs only when a call finds the cache empty; later calls skip
                            // all of the path construction below.
                            Z0.e_2 imageVectorBuilder = new Z0.e_2("Rounded.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultFillType = G_2.a;
                            // One brush, made from the u_2.b color, fills the whole path.
                            S_2 solidBrush = new S_2(u_2.b);
                            E0_2 pathBuilder = new E0_2();
                            // The path commands use fixed coordinates, and editing any one changes
                            // the drawn shape. The sequence is finished by pathBuilder.b() before
                            // its node list is passed to the vector builder.
                            pathBuilder.g(18.3f, 5.71f);
                            pathBuilder.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                            pathBuilder.e(12.0f, 10.59f);
                            pathBuilder.e(7.11f, 5.7f);
                            pathBuilder.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                            pathBuilder.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                            pathBuilder.e(10.59f, 12.0f);
                            pathBuilder.e(5.7f, 16.89f);
                            pathBuilder.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                            pathBuilder.c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                            pathBuilder.e(12.0f, 13.41f);
                            pathBuilder.f(4.89f, 4.89f);
                            pathBuilder.c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                            pathBuilder.c(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                            pathBuilder.e(13.41f, 12.0f);
                            pathBuilder.f(4.89f, -4.89f);
                            pathBuilder.c(0.38f, -0.38f, 0.38f, -1.02f, 0.0f, -1.4f);
                            pathBuilder.b();
                            Z0.e_2.a(imageVectorBuilder, pathBuilder.a, solidBrush);
                            imageVector = imageVectorBuilder.b();
                            // Storing the result makes the null check above fail on later calls,
                            // so the vector is normally built once.
                            android.support.v4.media.session.b_2.b = imageVector;
                        }
                        // The icon is drawn at size 24 with an empty content description and the
                        // IconTint.close tint.
                        o_2 modifier = androidx.compose.foundation.layout.d_2.k(scope, 24);
                        // Reading AppStyle.INSTANCE starts AppStyle's class initialization, if it
                        // has not run yet, before IconTint.close is used.
                        AppStyle.INSTANCE.getClass();
                        Q0_2.a(imageVector, "", modifier, IconTint.close, composer, 432, 0);
                        break;
                    } else {
                        composer.V();
                        break;
                    }
                }
                case 2: {
                    p_2 composer = (p_2) composerObject;
                    if ((((Number) changedObject).intValue() & 3) != 2 || !composer.G()) {
                        // Case 2 differs from the later image branches only in its resource id,
                        // AppColors.imageTint in place of iconTint, and a size of 20 instead of
                        // 24.
                        Y0.b_2 painter = N5.b_2.E(2131231006, composer, 6);
                        T_2 contentScale = j1.o_2.b;
                        M0.g_2 alignment = M0.b_2.e;
                        long tint = AppColors.imageTint;
                        // On API 29 and later the filter comes from the blend-mode factory. Older
                        // releases fall back to a PorterDuffColorFilter built from the same tint
                        // and mode value 5, so both paths must stay.
                        T0.l colorFilter = new T0.l(tint, 5, Build.VERSION.SDK_INT >= 29 ? blendModeFactory.a(tint, 5) : new PorterDuffColorFilter(T0.J_2.F(tint), T0.J_2.I(5)));
                        // The painter gets no content description, a fixed alignment and content
                        // scale, and the filter above.
                        ib.a_2.b(painter, null, androidx.compose.foundation.layout.d_2.k(scope, 20), alignment, contentScale, 0.0f, colorFilter, composer, 28080, 32);
                        break;
                    } else {
                        composer.V();
                        break;
                    }
                }
                case 3: {
                    p_2 composer = (p_2) composerObject;
                    if ((((Number) changedObject).intValue() & 3) != 2 || !composer.G()) {
                        // Cases 3 to 7 and the default differ only in the drawable resource id;
                        // all of them use iconTint and a size of 24.
                        Y0.b_2 painter = N5.b_2.E(2131231074, composer, 6);
                        T_2 contentScale = j1.o_2.b;
                        M0.g_2 alignment = M0.b_2.e;
                        long tint = AppColors.iconTint;
                        T0.l colorFilter = new T0.l(tint, 5, Build.VERSION.SDK_INT >= 29 ? blendModeFactory.a(tint, 5) : new PorterDuffColorFilter(T0.J_2.F(tint), T0.J_2.I(5)));
                        ib.a_2.b(painter, null, androidx.compose.foundation.layout.d_2.k(scope, 24), alignment, contentScale, 0.0f, colorFilter, composer, 28080, 32);
                        break;
                    } else {
                        composer.V();
                        break;
                    }
                }
                case 4: {
                    p_2 composer = (p_2) composerObject;
                    if ((((Number) changedObject).intValue() & 3) != 2 || !composer.G()) {
                        Y0.b_2 painter = N5.b_2.E(2131231031, composer, 6);
                        T_2 contentScale = j1.o_2.b;
                        M0.g_2 alignment = M0.b_2.e;
                        long tint = AppColors.iconTint;
                        T0.l colorFilter = new T0.l(tint, 5, Build.VERSION.SDK_INT >= 29 ? blendModeFactory.a(tint, 5) : new PorterDuffColorFilter(T0.J_2.F(tint), T0.J_2.I(5)));
                        ib.a_2.b(painter, null, androidx.compose.foundation.layout.d_2.k(scope, 24), alignment, contentScale, 0.0f, colorFilter, composer, 28080, 32);
                        break;
                    } else {
                        composer.V();
                        break;
                    }
                }
                case 5: {
                    p_2 composer = (p_2) composerObject;
                    if ((((Number) changedObject).intValue() & 3) != 2 || !composer.G()) {
                        Y0.b_2 painter = N5.b_2.E(2131231024, composer, 6);
                        T_2 contentScale = j1.o_2.b;
                        M0.g_2 alignment = M0.b_2.e;
                        long tint = AppColors.iconTint;
                        T0.l colorFilter = new T0.l(tint, 5, Build.VERSION.SDK_INT >= 29 ? blendModeFactory.a(tint, 5) : new PorterDuffColorFilter(T0.J_2.F(tint), T0.J_2.I(5)));
                        ib.a_2.b(painter, null, androidx.compose.foundation.layout.d_2.k(scope, 24), alignment, contentScale, 0.0f, colorFilter, composer, 28080, 32);
                        break;
                    } else {
                        composer.V();
                        break;
                    }
                }
                case 6: {
                    p_2 composer = (p_2) composerObject;
                    if ((((Number) changedObject).intValue() & 3) != 2 || !composer.G()) {
                        Y0.b_2 painter = N5.b_2.E(2131231086, composer, 6);
                        T_2 contentScale = j1.o_2.b;
                        M0.g_2 alignment = M0.b_2.e;
                        long tint = AppColors.iconTint;
                        T0.l colorFilter = new T0.l(tint, 5, Build.VERSION.SDK_INT >= 29 ? blendModeFactory.a(tint, 5) : new PorterDuffColorFilter(T0.J_2.F(tint), T0.J_2.I(5)));
                        ib.a_2.b(painter, null, androidx.compose.foundation.layout.d_2.k(scope, 24), alignment, contentScale, 0.0f, colorFilter, composer, 28080, 32);
                        break;
                    } else {
                        composer.V();
                        break;
                    }
                }
                case 7: {
                    p_2 composer = (p_2) composerObject;
                    if ((((Number) changedObject).intValue() & 3) != 2 || !composer.G()) {
                        Y0.b_2 painter = N5.b_2.E(2131231081, composer, 6);
                        T_2 contentScale = j1.o_2.b;
                        M0.g_2 alignment = M0.b_2.e;
                        long tint = AppColors.iconTint;
                        T0.l colorFilter = new T0.l(tint, 5, Build.VERSION.SDK_INT >= 29 ? blendModeFactory.a(tint, 5) : new PorterDuffColorFilter(T0.J_2.F(tint), T0.J_2.I(5)));
                        ib.a_2.b(painter, null, androidx.compose.foundation.layout.d_2.k(scope, 24), alignment, contentScale, 0.0f, colorFilter, composer, 28080, 32);
                        break;
                    } else {
                        composer.V();
                        break;
                    }
                }
                // This branch is also reached by index 8 and by any index outside 0 to 7.
                default: {
                    p_2 composer = (p_2) composerObject;
                    if ((((Number) changedObject).intValue() & 3) != 2 || !composer.G()) {
                        Y0.b_2 painter = N5.b_2.E(2131231034, composer, 6);
                        T_2 contentScale = j1.o_2.b;
                        M0.g_2 alignment = M0.b_2.e;
                        long tint = AppColors.iconTint;
                        T0.l colorFilter = new T0.l(tint, 5, Build.VERSION.SDK_INT >= 29 ? blendModeFactory.a(tint, 5) : new PorterDuffColorFilter(T0.J_2.F(tint), T0.J_2.I(5)));
                        ib.a_2.b(painter, null, androidx.compose.foundation.layout.d_2.k(scope, 24), alignment, contentScale, 0.0f, colorFilter, composer, 28080, 32);
                        break;
                    } else {
                        composer.V();
                        break;
                    }
                }
            }
        // Every path, skipped or not, returns the same unit object.
        return unit;
    }
}
