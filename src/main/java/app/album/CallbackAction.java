package app.album;

import app.event.model.EventModel;

/**
 * Invokes callback with the stored event and returns Ta.C_2.a.
 */
public final class CallbackAction implements gb.a_2 {

    public final int kind;

    public final gb.k callback;

    public final EventModel event;

    public CallbackAction(gb.k callback, EventModel event, int kind) {

        this.kind = kind;

        this.callback = callback;

        this.event = event;
    }

    @Override
    public final Object invoke() {

        // Both branches do the same thing, so kind has no effect on behaviour.
        switch (kind) {

            case 0 -> {

                this.callback.invoke(this.event);

                return Ta.C_2.a;
            }

            default -> {

                this.callback.invoke(this.event);

                return Ta.C_2.a;
            }
        }
    }
}
