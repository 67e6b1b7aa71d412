/*
 * No-argument action whose behaviour is fixed by which of its three constructors ran: each sets
 * kind and stores its arguments in the shared Object fields, and invoke casts them back by kind.
 * Kinds 0 and 1 store the event into a state first, then either pass the camera permission name to
 * e.h_2.a or set a visibility state to true; kind 2 builds a yb.f_2.
 */
package app.album;

import app.event.model.EventModel;

public final class PermissionRequestAction implements gb.a_2 {

    public final int kind;

    /**
     * These three fields hold different types per kind, so each must be read only with the cast
     * its kind's branch uses; any other cast throws ClassCastException.
     */
    public final Object event;

    public final Object state;

    public final Object eventState;

    public PermissionRequestAction(EventModel event, z0.V_2 eventState, z0.V_2 visibleState) {

        this.kind = 1;

        this.event = event;

        this.eventState = eventState;

        this.state = visibleState;
    }

    public PermissionRequestAction(yb.g_2 state, kc.o_2 text, vb.O_2 color) {

        this.kind = 2;

        this.eventState = state;

        this.event = text;

        this.state = color;
    }

    public PermissionRequestAction(EventModel event, e.h_2 launcher, z0.V_2 eventState) {

        this.kind = 0;

        this.event = event;

        this.state = launcher;

        this.eventState = eventState;
    }

    @Override
    public final Object invoke() {

        switch (kind) {

            case 0 -> {

                ((z0.V_2) this.eventState).setValue((EventModel) this.event);

                ((e.h_2) this.state).a("android.permission.CAMERA");

                return Ta.C_2.a;
            }

            case 1 -> {

                ((z0.V_2) this.eventState).setValue((EventModel) this.event);

                ((z0.V_2) this.state).setValue(Boolean.TRUE);

                return Ta.C_2.a;
            }

            default -> {

                vb.O_2 color = (vb.O_2) this.state;

                yb.g_2 stateValue = (yb.g_2) this.eventState;

                kc.o_2 text = (kc.o_2) this.event;

                return new yb.f_2(stateValue, text, color);
            }
        }
    }
}
