/*
 * Turns a single target object into a no-argument function whose result depends on kind. Some
 * branches send an event or start a coroutine and return Unit; others compute a value from the
 * target. Each case casts the target on entry, so its type must match the kind.
 */
package app.auth.ui;

import android.icu.util.Calendar;
import androidx.lifecycle.a0_2;
import drawer.DrawerStateHolder;
import gallery.GalleryRefreshAction;
import app.gallery.GalleryViewModel;
import app.ui.home.IntroViewModel;
import intro.SignInValidation;
import java.util.ArrayList;
import java.util.List;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.subscription.Navigator;
import subscription.SubscriptionRefresh;
import app.tabs.AnimatedTabState;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                CaptureViewModel captureViewModel = (CaptureViewModel) this.target;
                // Passes a new LoginStateCoroutine for this view model, built with a null
                // continuation, to yc.E_2.v together with a0_2.j of the model. It then returns
                // Unit.
                yc.E_2.v(a0_2.j(captureViewModel), yc.M_2.b, 0, new LoginStateCoroutine(captureViewModel, null), 2);
                return unit;
            case 1:
                AnimatedTabState animatedTabState = (AnimatedTabState) this.target;
                int i = animatedTabState.tabCount;
                // Makes one entry per tab, so the list is sized to tabCount. A count of zero
                // returns an empty list.
                ArrayList arrayList = new ArrayList(i);
                for (int i2 = 0; i2 < i; i2++) {
                    // Weight falls off linearly with the distance from the animated position, capped at 1.
                    float f = 1.0f - Ua.I_2.C(Math.abs(((Number) animatedTabState.positionAnimation.d()).floatValue() - i2), 1.0f);
                    arrayList.add(new T0.u_2(T0.J_2.w(animatedTabState.endColor, animatedTabState.startColor, f)));
                }
                return arrayList;
            case 2:
                DrawerStateHolder drawerStateHolder = (DrawerStateHolder) this.target;
                return drawerStateHolder.currentState();
            case 3:
                // Reads the size at each call, so elements added to the list later are counted.
                return Integer.valueOf(((List) this.target).size());
            case 4:
                ((IntroViewModel) this.target).dispatch(new SignInValidation(true));
                return unit;
            case 5:
                ((Navigator) this.target).handleEvent(SubscriptionRefresh.INSTANCE);
                return unit;
            case 6:
                Calendar calendar = Calendar.getInstance();
                // e() is multiplied by 1000 before setTimeInMillis, so it is taken as seconds. For
                // example, 90 becomes 90000 ms.
                calendar.setTimeInMillis(((z0.b0_2) this.target).e() * 1000);
                // 10, 12 and 9 are Calendar.HOUR, MINUTE and AM_PM. The triple therefore holds a
                // 12-hour hour from 0 to 11, the minute, and AM when AM_PM is 0, otherwise PM.
                // Noon gives (0, 0, PM).
                return new Triple(calendar.get(10), calendar.get(12), calendar.get(9) == 0 ? "AM" : "PM");
            default:
                ((GalleryViewModel) this.target).dispatchAction(GalleryRefreshAction.INSTANCE);
                return unit;
        }
    }
}
