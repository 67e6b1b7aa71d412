/*
 * Packs up to four objects plus two ints into a two-argument function. Its invoke casts the
 * objects to the types that one of six static calls expects and forwards them with the caller's
 * first argument. kind picks the call: cases 0 to 3 read first through fourth in order, while case
 * 4 and the default pass fourth before third. The second constructor fits those two cases, storing
 * its Function1 in fourth and its Function0 in third. A wrong object in a slot only shows up as a
 * ClassCastException inside invoke.
 */
package app.auth.ui;

import buttons.ComposeButtons;
import drawer.DrawerStateHolder;
import app.event.EventViewModel;
import app.gallery.GalleryViewModel;
import app.ui.helpers.UiHelpers;
import app.instant.InstantEventViewModel;
import instantui.InstantScreen;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import regex.RegexUtils;
import resources.StringResources;
import app.imagepicker.CreateScheduleArg;
import app.imagepicker.CreateScheduleViewModel;
import scheduleui.ScheduleScreen;
import app.auth.signin.SignInViewModel;

public final class ComposeContentFunction implements Function2 {
    /**
     * Branch selector. Any value other than 0 to 4 reaches InstantScreen.show.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * third and fourth are typed Object. Only the second constructor guarantees a Function0 in
     * third and a Function1 in fourth.
     */
    public final Object third;
    public final Object fourth;
    public final int changed;

    /**
     * Parameter order is the four objects, then changed, then kind. The objects land in first to
     * fourth unchanged.
     */
    public ComposeContentFunction(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // changed gets bit 0 set before b0, so a stored 0 is passed as 1.
                int iUpdateChangedFlags = z0.d_2.b0(this.changed | 1);
                Function1 function1 = (Function1) this.fourth;
                UiHelpers.ProfileScreen((W3.F_2) this.first, (z0.V_2) this.second, (CaptureViewModel) this.third, function1, (z0.p_2) obj, iUpdateChangedFlags);
                return unit;
            case 1:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = z0.d_2.b0(this.changed | 1);
                Function2 suspendFunction2 = (Function2) this.fourth;
                RegexUtils.SignInScreen((W3.F_2) this.first, (SignInViewModel) this.second, (String) this.third, suspendFunction2, (z0.p_2) obj, iUpdateChangedFlags2);
                return unit;
            case 2:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = z0.d_2.b0(this.changed | 1);
                // The slot must hold an actual H0.d_2, not just any Function2, or the second cast
                // throws.
                H0.d_2 composableLambda = (H0.d_2) (Function2) this.fourth;
                ComposeButtons.build((M0.o_2) this.first, (Function0) this.second, (List) this.third, composableLambda, (z0.p_2) obj, iUpdateChangedFlags3);
                return unit;
            case 3:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags4 = z0.d_2.b0(this.changed | 1);
                ScheduleScreen.show(
                        (W3.F_2) this.first,
                        (CreateScheduleViewModel) this.second,
                        (EventViewModel) this.third,
                        (CreateScheduleArg) this.fourth,
                        (z0.p_2) obj,
                        iUpdateChangedFlags4);
                return unit;
            case 4:
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags5 = z0.d_2.b0(this.changed | 1);
                // fourth (the Function1) goes before third (the Function0). This matches how the
                // second constructor stored them.
                StringResources.display(
                        (w0.e2_2) this.first,
                        (GalleryViewModel) this.second,
                        (Function1) this.fourth,
                        (Function0) this.third,
                        (z0.p_2) obj,
                        iUpdateChangedFlags5);
                return unit;
            default:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags6 = z0.d_2.b0(this.changed | 1);
                InstantScreen.show(
                        (InstantEventViewModel) this.first,
                        (DrawerStateHolder) this.second,
                        (Function1) this.fourth,
                        (Function0) this.third,
                        (z0.p_2) obj,
                        iUpdateChangedFlags6);
                return unit;
        }
    }

    /**
     * Stores function1 into fourth and function0 into third, the crosswise layout that case 4 and
     * the default read back. For example, new ComposeContentFunction(vm, holder, onSelect,
     * onClose, c, 5) ends with onSelect as the Function1 argument of InstantScreen.show.
     */
    public ComposeContentFunction(
            Object obj, Object obj2, Function1 function1, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.fourth = function1;
        this.third = function0;
        this.changed = i;
    }
}
