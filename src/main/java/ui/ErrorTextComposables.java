/*
 * Holds three composable wrappers built once at class load, for the error text and two spacer
 * items, each pairing its content with a fixed integer key and a false flag.
 */
package ui;

import composables.ComposableLambda;

public abstract class ErrorTextComposables {

    public static final ComposableLambda errorTextContent;
    public static final ComposableLambda primaryContent;
    public static final ComposableLambda secondaryContent;

    static {
        errorTextContent = new ComposableLambda(ErrorMessageContent.INSTANCE, -958590695, false);
        primaryContent = new ComposableLambda(SpacerItemContent.SMALL_SPACER_ITEM, 910836201, false);
        secondaryContent = new ComposableLambda(SpacerItemContent.LARGE_SPACER_ITEM, 1595392146, false);
    }
}
