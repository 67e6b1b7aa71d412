/*
 * Zero-argument supplier whose type picks what it produces from the event: a background chosen by
 * duration, a snapshot state holding the title, or a snapshot state holding whether the event is
 * null.
 */
package app.event.card;

import app.event.model.EventModel;

import kotlin.jvm.functions.Function0;

import photography.event.photo.sharing.core.utils.InstantBackground;

import androidx.compose.runtime.SnapshotStateKt;

public final class InstantBackgroundProvider implements Function0<Object> {

    public final int type;

    public final EventModel event;

    public InstantBackgroundProvider(EventModel event, int type) {
        this.type = type;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        String name;
        switch (this.type) {
            case 0:
                EventModel eventModel = this.event;
                // The background is picked by the length of the event.
                long duration = eventModel.getExpiredTimeInterval() - eventModel.getCreatedTimeInterval();
                // Each band is half-open, so a duration of 300 gives Instant1 and 301 gives
                // Instant2; a negative duration matches no band and falls through to Instant5, as
                // does anything from 777601 up.
                return (0 <= duration && duration < 301) ? InstantBackground.Instant1 : (301 <= duration && duration < 28801) ? InstantBackground.Instant2 : (28801 <= duration && duration < 604801) ? InstantBackground.Instant3 : (604801 <= duration && duration < 777601) ? InstantBackground.Instant4 : InstantBackground.Instant5;
            case 1:
                EventModel eventModel2 = this.event;
                // A null event or null title starts the state as an empty string.
                return SnapshotStateKt.mutableStateOf((eventModel2 == null || (name = eventModel2.getTitle()) == null) ? "" : name, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return SnapshotStateKt.mutableStateOf(this.event == null, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
