/*
 * Converts each packed value with ColorKt.Color once at class load and keeps the six results as
 * constants. The static block performs further conversions and creates a
 * StaticProvidableCompositionLocal from a LocalDefaultFactory built with 2, keeping none of those
 * results.
 */
package app.ui.theme;

import app.tabs.LocalDefaultFactory;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import theme.AppColors;

/**
 * Theme colors kept as long values produced by ColorKt.Color.
 */
public abstract class ColorScheme {

    /**
     * Surface is converted from the same packed value as White.
     */
    public static final long White = ColorKt.Color( 4294967295L );
    public static final long Black = ColorKt.Color( 4278190080L );
    public static final long Gray = ColorKt.Color( 4285297274L );
    public static final long Surface = ColorKt.Color( 4294967295L );
    public static final long Outline = ColorKt.Color( 2583691263L );
    public static final long Tint = ColorKt.Color( 4292223522L );

    static {
        ColorKt.Color( 4278190080L );
        ColorKt.Color( 4294967295L );
        ColorKt.Color( 4294967295L );
        int variant = AppColors.$stable;
        ColorKt.Color( 2569151010L );
        ColorKt.Color( 4292223522L );
        LocalDefaultFactory config = new LocalDefaultFactory( 2 );
        new StaticProvidableCompositionLocal( config );
    }

}
