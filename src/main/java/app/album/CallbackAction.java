/*
 * Wraps a one-argument callback and an event into a no-argument function, so code that takes a
 * Function0 can trigger the callback with the event bound in advance.
 */
package app.album;

import app.event.model.EventModel;

/**
 * Invokes callback with the stored event and returns kotlin.Unit.INSTANCE.
 */
public final class CallbackAction implements kotlin.jvm.functions.Function0<Object> {

    public final int kind;

    public final kotlin.jvm.functions.Function1 callback;

    public final EventModel event;

    public CallbackAction(kotlin.jvm.functions.Function1 callback, EventModel event, int kind) {

        this.kind = kind;

        this.callback = callback;

        this.event = event;
    }

    @Override
    public final Object invoke() {

        // Both branches make the same call and return the same value, so kind does not change what
        // invoke does.
        switch (kind) {

            case 0 -> {

                this.callback.invoke(this.event);

                return kotlin.Unit.INSTANCE;
            }

            default -> {

                this.callback.invoke(this.event);

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
