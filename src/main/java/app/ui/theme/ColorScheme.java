package app.ui.theme;

import app.tabs.TabConfig;

import app.graphics.ColorFactory;

import app.runtime.Brush;

import app.palette.AppColors;

/**
 * Theme colors kept as long values produced by ColorFactory.fromArgb.
 */
public abstract class ColorScheme {

    public static final long White = ColorFactory.fromArgb( 4294967295L );
    public static final long Black = ColorFactory.fromArgb( 4278190080L );
    public static final long Gray = ColorFactory.fromArgb( 4285297274L );
    /**
     * Built from the same value as White but declared on its own, so each can change
     * independently.
     */
    public static final long Surface = ColorFactory.fromArgb( 4294967295L );
    public static final long Outline = ColorFactory.fromArgb( 2583691263L );
    public static final long Tint = ColorFactory.fromArgb( 4292223522L );

    static {
        ColorFactory.fromArgb( 4278190080L );
        ColorFactory.fromArgb( 4294967295L );
        ColorFactory.fromArgb( 4294967295L );
        int variant = AppColors.VARIANT;
        ColorFactory.fromArgb( 2569151010L );
        ColorFactory.fromArgb( 4292223522L );
        TabConfig config = new TabConfig( 2 );
        new Brush( config );
    }

}
