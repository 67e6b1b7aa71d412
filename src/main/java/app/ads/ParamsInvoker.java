/*
 * Replays one of five composable calls with the Composer given to invoke. It chooses the target by
 * kind and casts three stored Object arguments to that target's parameter types. The stored flags
 * always get their lowest bit set before ComposerUtils.updateChangedFlags. Kinds 0 to 3 come from
 * the general constructor, and the second constructor fixes kind 4, which reaches the default
 * branch.
 */
package app.ads;

import android.net.Uri;

import app.api.ApiService;
import app.content.ContentComposables;
import app.splash.EventRepository;
import app.subscription.Navigator;
import app.screens.ScreenBinder;
import cyneza.CynezaViewModel;
import app.util.RegexUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import material.EventController;
import modifier.Modifier2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ParamsInvoker implements Function2 {
    public final int kind;
    /**
     * The three arguments are untyped, so a caller must store values matching what its kind casts
     * them to. A mismatch only shows as a ClassCastException when invoke runs.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int changed;

    public ParamsInvoker(int changed, int kind, Object firstArg, Object secondArg, Object thirdArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changed = changed;
    }

    /**
     * Stores the Function0 in secondArg and the Function1 in thirdArg. This is the layout the
     * default branch expects when it passes them to RegexUtils.matchPattern in third-then-second
     * order.
     */
    public ParamsInvoker(EventController eventController, Function1 function1, Function0 function0, int changed) {
        this.kind = 4;
        this.firstArg = eventController;
        this.thirdArg = function1;
        this.secondArg = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                int update = ComposerUtils.updateChangedFlags(this.changed | 1);
                ScreenBinder.bindScreen((EventController) this.firstArg, (Function0) this.secondArg, (Function0) this.thirdArg, (Composer) obj, update);
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int update2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ContentComposables.render((Modifier2) this.firstArg, (Uri) this.secondArg, (Function1) this.thirdArg, composer, update2);
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int update3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Kinds 2 and 3 both expect an ApiService first; only the second and third
                // arguments tell them apart.
                ContentComposables.renderTop((ApiService) this.firstArg, (CynezaViewModel) this.secondArg, (Navigator) this.thirdArg, composer2, update3);
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int update4 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ScreenBinder.bindEvent((ApiService) this.firstArg, (String) this.secondArg, (EventRepository) this.thirdArg, composer3, update4);
                return Unit.INSTANCE;
            // Any kind other than 0 to 3 lands here. So a general-constructor instance with an
            // unexpected kind also calls matchPattern and needs the kind 4 argument types.
            default:
                ((Integer) obj2).intValue();
                int update5 = ComposerUtils.updateChangedFlags(this.changed | 1);
                RegexUtils.matchPattern((EventController) this.firstArg, (Function1) this.thirdArg, (Function0) this.secondArg, (Composer) obj, update5);
                return Unit.INSTANCE;
        }
    }
}
