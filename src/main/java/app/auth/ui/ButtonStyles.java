/*
 * Builds three shared H0.d_2 values once, in the static initializer. Each one is made from a
 * different content object, its own integer and false.
 */
package app.auth.ui;

public abstract class ButtonStyles {
    public static final H0.d_2 primaryStyle;
    public static final H0.d_2 secondaryStyle;
    public static final H0.d_2 tertiaryStyle;

    static {
        ComposeItemContent composeItemContent = ComposeItemContent.TITLE_ITEM;
        primaryStyle = new H0.d_2(composeItemContent, 1772886140, false);
        secondaryStyle = new H0.d_2(ComposeItemContent.SPACER_ITEM, 1771051774, false);
        tertiaryStyle = new H0.d_2(LoadingIndicator.INSTANCE, -1421634661, false);
    }
}
