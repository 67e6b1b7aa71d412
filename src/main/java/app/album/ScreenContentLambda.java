/*
 * Two-argument function that merges three screen bodies, each chosen by the constructor that built
 * it. Each constructor stores its eight captured values in the arg fields, not always in parameter
 * order, and invoke reads the same slots back with matching casts to call UiHelpers.ContentScreen,
 * SharedComposeHelpers.ScreenWithTopBar or Encoder.EventScreen. Every body casts the composer,
 * casts and discards the Integer argument, sets the low bit of the stored flags and passes it
 * through z0.d_2.b0.
 */
package app.album;

import app.codec2.Encoder;
import app.event.EventCameraViewModel;
import app.event.EventViewModel;
import app.event.model.EventModel;
import app.gallery.GalleryViewModel;
import app.home.HomeViewModel;
import app.ui.SharedComposeHelpers;
import app.ui.helpers.UiHelpers;

public final class ScreenContentLambda implements gb.n_2 {

    // Selects which of the merged lambda bodies runs; the arg fields hold its captured values.
    public final int kind;

    public final Object arg0;

    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    public final Object arg4;

    public final Object arg5;

    public final Object arg6;

    public final Object arg7;

    public final int flags;

    /**
     * Kind 0 places onSelect in arg7, callback in arg5, action in arg6 and the two gb.k functions
     * in arg3 and arg4; the kind 0 branch reads them back from those slots.
     */
    public ScreenContentLambda(W3.F_2 navController, HomeViewModel viewModel, CameraViewModel cameraViewModel, gb.k onSelect, gb.a_2 callback, gb.a_2 action, gb.k function, gb.k function2, int $changed) {

        super();

        this.kind = 0;

        this.arg0 = navController;

        this.arg1 = viewModel;

        this.arg2 = cameraViewModel;

        this.arg7 = onSelect;

        this.arg5 = callback;

        this.arg6 = action;

        this.arg3 = function;

        this.arg4 = function2;

        this.flags = $changed;
    }

    /**
     * Kind 1 places the event in arg7, the Integer in arg3, onBack in arg5, getShowUpdateDialog in
     * arg6 and getShowShare in arg4, matching the reads in the kind 1 branch.
     */
    public ScreenContentLambda(EventViewModel viewModel, z0.V_2 state, z0.V_2 scope, EventModel event, Integer value, gb.a_2 onBack, gb.a_2 getShowUpdateDialog, gb.a_2 getShowShare, int $changed) {

        super();


        this.kind = 1;

        this.arg0 = viewModel;

        this.arg1 = state;

        this.arg2 = scope;

        this.arg7 = event;

        this.arg3 = value;

        this.arg5 = onBack;

        this.arg6 = getShowUpdateDialog;

        this.arg4 = getShowShare;

        this.flags = $changed;
    }

    /**
     * Kind 2 stores all eight values in parameter order, arg0 through arg7.
     */
    public ScreenContentLambda(W3.F_2 navController, EventModel event, Y.k0_2 transitionScope, Y.l animatedContentScope, GalleryViewModel galleryViewModel, EventViewModel eventViewModel, EventCameraViewModel cameraViewModel, gb.k function, int $changed) {

        super();


        this.kind = 2;

        this.arg0 = navController;

        this.arg1 = event;

        this.arg2 = transitionScope;

        this.arg3 = animatedContentScope;

        this.arg4 = galleryViewModel;

        this.arg5 = eventViewModel;

        this.arg6 = cameraViewModel;

        this.arg7 = function;

        this.flags = $changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        // Changing a slot assignment in a constructor needs the same change in its branch, or a
        // cast throws ClassCastException or a value reaches the wrong parameter.
        switch (this.kind) {

            case 0 -> {

                z0.p_2 composer = (z0.p_2) composerArg;

                ((Integer) changedArg).intValue();

                int $changed = z0.d_2.b0(flags | 1);

                UiHelpers.ContentScreen(
                        (W3.F_2) this.arg0,
                        (HomeViewModel) this.arg1,
                        (CameraViewModel) this.arg2,
                        (gb.k) this.arg7,
                        (gb.a_2) this.arg5,
                        (gb.a_2) this.arg6,
                        (gb.k) this.arg3,
                        (gb.k) this.arg4,
                        composer,
                        $changed);

                return Ta.C_2.a;
            }

            case 1 -> {

                z0.p_2 composer = (z0.p_2) composerArg;

                ((Integer) changedArg).getClass();

                int $changed = z0.d_2.b0(flags | 1);

                SharedComposeHelpers.ScreenWithTopBar(
                        (EventViewModel) this.arg0,
                        (z0.V_2) this.arg1,
                        (z0.V_2) this.arg2,
                        (EventModel) this.arg7,
                        (Integer) this.arg3,
                        (gb.a_2) this.arg5,
                        (gb.a_2) this.arg6,
                        (gb.a_2) this.arg4,
                        composer,
                        $changed);

                return Ta.C_2.a;
            }

            // Any kind other than 0 or 1 reaches this branch; only the third constructor sets such
            // a kind, namely 2.
            default -> {

                z0.p_2 composer = (z0.p_2) composerArg;

                ((Integer) changedArg).getClass();

                int $changed = z0.d_2.b0(flags | 1);

                Encoder.EventScreen(
                        (W3.F_2) this.arg0,
                        (EventModel) this.arg1,
                        (Y.k0_2) this.arg2,
                        (Y.l) this.arg3,
                        (GalleryViewModel) this.arg4,
                        (EventViewModel) this.arg5,
                        (EventCameraViewModel) this.arg6,
                        (gb.k) this.arg7,
                        composer,
                        $changed);

                return Ta.C_2.a;
            }
        }
    }
}
