/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * composer. The constructor used fixes kind: the one taking a SubscriptionViewModel sets 0 and
 * later calls SubscriptionScreens.subscriptionScreen, while the one taking an ImageModel sets 1
 * and calls ImageComposables.imageShare. Both shapes share the six Object-typed fields, so each
 * field holds a different type per kind and is cast back in invoke.
 */
package app.subscription;

import app.navigation.ApiService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.image.ImageComposables;

import ui.subscription.SubscriptionScreens;

import photography.event.photo.sharing.data.ImageModel;

import app.gallery.ImageShareViewModel;

import app.event.model.EventModel;

import search.ui.AnimatedContentScope;
import search.ui.TransitionScope;

import core.Unit;

import ui.runtime.Composer;
import ui.runtime.ComposerUtils;

public final class ImageShareLambda implements Function2 {
    // 0: subscription screen content, otherwise: image share content
    public final int kind;
    public final ApiService $navigator;
    /**
     * Holds the SubscriptionViewModel for kind 0 and the ImageModel for kind 1; $canNext,
     * $callback and $result likewise hold EventModel, SubscriptionArg and Function1 for kind 0,
     * and ImageShareViewModel, TransitionScope and AnimatedContentScope otherwise.
     */
    public final Object $item;
    public final boolean $onNavigateToProfileEdit;
    public final Object $canNext;
    public final Object $callback;
    public final Object $result;
    /**
     * Changed flags captured at construction; invoke sets their lowest bit before handing them on.
     */
    public final int $$changed;

    public ImageShareLambda(
            ApiService navigator,
            ImageModel item,
            boolean onNavigateToProfileEdit,
            ImageShareViewModel canNext,
            TransitionScope callback,
            AnimatedContentScope result,
            int changed) {
        this.kind = 1;
        this.$navigator = navigator;
        this.$item = item;
        this.$onNavigateToProfileEdit = onNavigateToProfileEdit;
        this.$canNext = canNext;
        this.$callback = callback;
        this.$result = result;
        this.$$changed = changed;
    }

    public ImageShareLambda(
            SubscriptionViewModel item,
            ApiService navigator,
            EventModel canNext,
            SubscriptionArg callback,
            boolean onNavigateToProfileEdit,
            Function1 result,
            int changed) {
        this.kind = 0;
        this.$item = item;
        this.$navigator = navigator;
        this.$canNext = canNext;
        this.$callback = callback;
        this.$onNavigateToProfileEdit = onNavigateToProfileEdit;
        this.$result = result;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts below only hold because kind and the field types are set together by the
        // matching constructor.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
                SubscriptionScreens.subscriptionScreen(
                        (SubscriptionViewModel) this.$item,
                        this.$navigator,
                        (EventModel) this.$canNext,
                        (SubscriptionArg) this.$callback,
                        this.$onNavigateToProfileEdit,
                        (Function1) this.$result,
                        composer,
                        changedFlags);
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 takes this branch, which with the two constructors means
                // kind 1.
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = ComposerUtils.updateChangedFlags(this.$$changed | 1);
                ImageComposables.imageShare(
                        this.$navigator,
                        (ImageModel) this.$item,
                        this.$onNavigateToProfileEdit,
                        (ImageShareViewModel) this.$canNext,
                        (TransitionScope) this.$callback,
                        (AnimatedContentScope) this.$result,
                        composer2,
                        changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
