/*
 * Builds two 16-entry color lists once at class load. Each list mirrors itself, so entry i is
 * built from the same value as entry 15 minus i. Each list runs from its ends toward a middle run
 * of ColorConstants.DEFAULT entries.
 */
package app.ui.theme;

import app.graphics.ColorFactory;
import app.graphics.ColorConstants;

import app.collections.ListUtil;

import java.util.List;

import app.palette.AppColors;

public abstract class GradientColors {

    public static final List<ColorConstants> sweepColors;
    public static final List<ColorConstants> radialColors;

    static {
        // Three packed values appear in pairs from each end inward, then four DEFAULT entries fill
        // positions 6 to 9.
        sweepColors = ListUtil.listOf(new ColorConstants[]{new ColorConstants( ColorFactory.fromArgb( 3875536895L ) ), new ColorConstants( ColorFactory.fromArgb( 3875536895L ) ), new ColorConstants( ColorFactory.fromArgb( 3019898879L ) ), new ColorConstants( ColorFactory.fromArgb( 3019898879L ) ), new ColorConstants( ColorFactory.fromArgb( 2164260863L ) ), new ColorConstants( ColorFactory.fromArgb( 2164260863L ) ), new ColorConstants( ColorConstants.DEFAULT ), new ColorConstants( ColorConstants.DEFAULT ), new ColorConstants( ColorConstants.DEFAULT ), new ColorConstants( ColorConstants.DEFAULT ), new ColorConstants( ColorFactory.fromArgb( 2164260863L ) ), new ColorConstants( ColorFactory.fromArgb( 2164260863L ) ), new ColorConstants( ColorFactory.fromArgb( 3019898879L ) ), new ColorConstants( ColorFactory.fromArgb( 3019898879L ) ), new ColorConstants( ColorFactory.fromArgb( 3875536895L ) ), new ColorConstants( ColorFactory.fromArgb( 3875536895L ) )});
        // AppColors.PRIMARY is read once, so both ends and the alpha steps come from the same
        // value.
        long primary = AppColors.PRIMARY;
        // From each end the entries are primary, primary at alpha 0.8 and 0.7, then SECONDARY at
        // 0.6 and 0.4. Six DEFAULT entries fill positions 5 to 10.
        radialColors = ListUtil.listOf(new ColorConstants[]{new ColorConstants( primary ), new ColorConstants( ColorConstants.withAlpha( primary, 0.8f ) ), new ColorConstants( ColorConstants.withAlpha( primary, 0.7f ) ), new ColorConstants( ColorConstants.withAlpha( AppColors.SECONDARY, 0.6f ) ), new ColorConstants( ColorConstants.withAlpha( AppColors.SECONDARY, 0.4f ) ), new ColorConstants( ColorConstants.DEFAULT ), new ColorConstants( ColorConstants.DEFAULT ), new ColorConstants( ColorConstants.DEFAULT ), new ColorConstants( ColorConstants.DEFAULT ), new ColorConstants( ColorConstants.DEFAULT ), new ColorConstants( ColorConstants.DEFAULT ), new ColorConstants( ColorConstants.withAlpha( AppColors.SECONDARY, 0.4f ) ), new ColorConstants( ColorConstants.withAlpha( AppColors.SECONDARY, 0.6f ) ), new ColorConstants( ColorConstants.withAlpha( primary, 0.7f ) ), new ColorConstants( ColorConstants.withAlpha( primary, 0.8f ) ), new ColorConstants( primary )});
    }

}
