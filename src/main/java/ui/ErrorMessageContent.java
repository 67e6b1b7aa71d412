/*
 * Composable body that shows a localized error string as text in the theme's body style recolored
 * to AppColors.error; ErrorTextComposables wraps INSTANCE as errorTextContent.
 */
package ui;

import kotlin.Unit;

import resources.StringResources;

import text.TextStyle;

import material.TextComposables;

import runtime.Composer;

import theme.AppColors;
import theme.AppTheme;

import kotlin.jvm.functions.Function2;

public final class ErrorMessageContent implements Function2 {
    public static final ErrorMessageContent INSTANCE = new ErrorMessageContent();

    public ErrorMessageContent() {
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        final Composer composer = (Composer) object;
        int changed = ((Number) object2).intValue();
        // When the low two bits of changed equal 2 and the composer allows skipping, the earlier
        // output is kept and nothing is drawn anew.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextComposables.Text(StringResources.stringResource(2131886117, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, TextStyle.a(AppTheme.style(AppTheme.typography().body), AppColors.error, 0L, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 3120, 55294);
        }
        return Unit.INSTANCE;
    }
}
