/*
 * Wraps two Function0 callbacks and an int as a two-argument function. When invoked, it hands them
 * to one of six static calls, chosen by kind. The first argument is cast to z0.p_2 and passed on.
 * The second must be an Integer but is only unboxed and never used. Each branch passes the stored
 * changed value, with its lowest bit set, through z0.d_2.b0 and returns Unit.
 */
package app.auth.ui;

import dialogs.InfoDialog;
import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import sheets.SheetContent;

public final class ComposeBlockFunction implements Function2 {
    /**
     * Selects the branch in invoke. The values 0 to 4 pick named calls, and any other value,
     * negatives included, falls through to p5.a_2.a.
     */
    public final int kind;
    public final Function0 first;
    public final Function0 second;
    /**
     * Bit 0 is forced on before this reaches b0, so a stored 6 is sent as 7 and a stored 0 as 1.
     */
    public final int changed;

    /**
     * Arguments arrive as the two callbacks, then changed, then kind. Swapping the two ints
     * quietly selects a different branch.
     */
    public ComposeBlockFunction(Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.first = function0;
        this.second = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        int i2 = this.changed;
        switch (i) {
            case 0:
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = z0.d_2.b0(1 | i2);
                Function0 onFirst = this.first;
                Function0 onSecond = this.second;
                UiHelpers.DismissableConfirmDialog(
                        onFirst, onSecond, (z0.p_2) obj, iUpdateChangedFlags);
                return unit;
            case 1:
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = z0.d_2.b0(1 | i2);
                Function0 onFirst2 = this.first;
                Function0 onSecond2 = this.second;
                UiHelpers.ConfirmDialog(
                        onFirst2, onSecond2, (z0.p_2) obj, iUpdateChangedFlags2);
                return unit;
            case 2:
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = z0.d_2.b0(1 | i2);
                Function0 onFirst3 = this.first;
                Function0 onSecond3 = this.second;
                InfoDialog.show(
                        onFirst3, onSecond3, (z0.p_2) obj, iUpdateChangedFlags3);
                return unit;
            // This branch and the default call getClass instead of intValue. Either way, a
            // non-Integer second argument throws ClassCastException and a null one throws
            // NullPointerException.
            case 3:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags4 = z0.d_2.b0(i2 | 1);
                Function0 onFirst4 = this.first;
                Function0 onSecond4 = this.second;
                SheetContent.show(
                        onFirst4, onSecond4, (z0.p_2) obj, iUpdateChangedFlags4);
                return unit;
            case 4:
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags5 = z0.d_2.b0(1 | i2);
                Function0 onFirst5 = this.first;
                Function0 onSecond5 = this.second;
                UiHelpers.ActionButtonsRow(
                        onFirst5, onSecond5, (z0.p_2) obj, iUpdateChangedFlags5);
                return unit;
            default:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags6 = z0.d_2.b0(i2 | 1);
                Function0 onFirst6 = this.first;
                Function0 onSecond6 = this.second;
                p5.a_2.a(
                        onFirst6, onSecond6, (z0.p_2) obj, iUpdateChangedFlags6);
                return unit;
        }
    }
}
