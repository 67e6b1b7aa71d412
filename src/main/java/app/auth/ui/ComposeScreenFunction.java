/*
 * Holds two objects and two ints as a two-argument function. Its invoke casts the pair to the
 * types needed by one of four static calls, selected by kind, and passes them with the first
 * argument cast to z0.p_2. The second argument must be an Integer, but its value is ignored. Every
 * branch hands on changed with bit 0 set through z0.d_2.b0 and returns Unit.
 */
package app.auth.ui;

import app.ui.helpers.UiHelpers;
import app.ui.home.IntroViewModel;
import items.ItemRef;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import readconsistency.ReadConsistencyScreen;
import sheets.SheetContent;
import transport.EventTransport;

public final class ComposeScreenFunction implements Function2 {
    /**
     * 0, 1 and 2 choose fixed calls. Every other value reaches SheetContent.showItems.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Takes the two objects, then changed, then kind.
     */
    public ComposeScreenFunction(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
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
                Object obj3 = this.first;
                // Here first must be a z0.V_2, while case 1 needs a W3.F_2. The same constructor
                // serves pairs of different types, and only the cast checks them.
                UiHelpers.UserProfileCard(
                        (z0.V_2) obj3,
                        (CaptureViewModel) this.second,
                        (z0.p_2) obj,
                        iUpdateChangedFlags);
                return unit;
            case 1:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = z0.d_2.b0(i2 | 1);
                ReadConsistencyScreen.show(
                        (W3.F_2) this.first,
                        (IntroViewModel) this.second,
                        (z0.p_2) obj,
                        iUpdateChangedFlags2);
                return unit;
            case 2:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = z0.d_2.b0(i2 | 1);
                // second must be an H0.d_2 instance. Any other Function2 fails the second cast.
                H0.d_2 composableLambda = (H0.d_2) (Function2) this.second;
                EventTransport.transmit(
                        (Function0) this.first,
                        composableLambda,
                        (z0.p_2) obj,
                        iUpdateChangedFlags3);
                return unit;
            default:
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags4 = z0.d_2.b0(1 | i2);
                SheetContent.showItems(
                        (ItemRef) this.first,
                        (List) this.second,
                        (z0.p_2) obj,
                        iUpdateChangedFlags4);
                return unit;
        }
    }
}
