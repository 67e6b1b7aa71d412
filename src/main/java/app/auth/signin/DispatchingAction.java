/*
 * Restart callback that calls one of four render functions again with the arguments it captured.
 * Each constructor fixes variant and stores its arguments in the generic slots first to fifth.
 * invoke switches on variant, casts those slots back to their types and calls SignInSheet.render,
 * StringResources.render, PainterResources.render or UriUtils.render with the composer passed as
 * obj. The slot a constructor writes must match the slot its branch reads.
 */
package app.auth.signin;

import java.util.List;

import Ta.C_2;
import W3.F_2;
import app.album.CameraViewModel;
import app.event.EventCameraViewModel;
import app.event.EventViewModel;
import app.event.model.EventModel;
import gb.a_2;
import gb.k;
import gb.n_2;
import graphics.PainterResources;
import resources.StringResources;
import sheet.SignInSheet;
import uri.UriUtils;
import w0.e2_2;
import z0.V_2;
import z0.d_2;
import z0.p_2;

public final class DispatchingAction implements n_2 {
    /**
     * Chooses the branch in invoke: 0 for SignInSheet, 1 for StringResources, 2 for
     * PainterResources, and 3 falls into default for UriUtils.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Passed on as d_2.b0(changed | 1); the OR sets the lowest bit, so 6 becomes 7 and 7 stays 7.
     */
    public final int changed;

    public DispatchingAction(F_2 navigator, CameraViewModel cameraViewModel, List list, k fourth, k fifth, int changed) {
        this.variant = 1;
        this.first = navigator;
        this.second = cameraViewModel;
        this.third = list;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Stores eventModel in fifth and the k value in fourth, the reverse of the parameter order;
     * the default branch reads them back from those same slots.
     */
    public DispatchingAction(F_2 navigator, EventCameraViewModel cameraViewModel, EventViewModel eventViewModel, EventModel eventModel, k fourth, int changed) {
        this.variant = 3;
        this.first = navigator;
        this.second = cameraViewModel;
        this.third = eventViewModel;
        this.fifth = eventModel;
        this.fourth = fourth;
        this.changed = changed;
    }

    public DispatchingAction(e2_2 sheetState, EventStateHolder eventStateHolder, k fourth, a_2 third, n_2 fifth, int changed) {
        this.variant = 0;
        this.first = sheetState;
        this.second = eventStateHolder;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * eventViewModel goes to fourth, str to fifth and the a_2 value to third, matching the casts
     * in case 2.
     */
    public DispatchingAction(e2_2 sheetState, V_2 mutableState, EventViewModel eventViewModel, String str, a_2 third, int changed) {
        this.variant = 2;
        this.first = sheetState;
        this.second = mutableState;
        this.fourth = eventViewModel;
        this.fifth = str;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // obj2 is cast to Integer and unboxed, with the result dropped, so a null or
                // non-Integer value throws before rendering.
                p_2 composer = (p_2) obj;
                ((Integer) obj2).intValue();
                SignInSheet.render((e2_2) this.first, (EventStateHolder) this.second, (k) this.fourth, (a_2) this.third, (n_2) this.fifth, composer, d_2.b0(this.changed | 1));
                return C_2.a;
            case 1:
                p_2 composer2 = (p_2) obj;
                ((Integer) obj2).intValue();
                StringResources.render((F_2) this.first, (CameraViewModel) this.second, (List) this.third, (k) this.fourth, (k) this.fifth, composer2, d_2.b0(this.changed | 1));
                return C_2.a;
            case 2:
                p_2 composer3 = (p_2) obj;
                ((Integer) obj2).intValue();
                PainterResources.render((e2_2) this.first, (V_2) this.second, (EventViewModel) this.fourth, (String) this.fifth, (a_2) this.third, composer3, d_2.b0(this.changed | 1));
                return C_2.a;
            default:
                p_2 composer4 = (p_2) obj;
                ((Integer) obj2).getClass();
                UriUtils.render((F_2) this.first, (EventCameraViewModel) this.second, (EventViewModel) this.third, (EventModel) this.fifth, (k) this.fourth, composer4, d_2.b0(this.changed | 1));
                return C_2.a;
        }
    }
}
