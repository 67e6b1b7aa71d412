package app.album;

public final class LoadValueAction implements kotlin.jvm.functions.Function0<Object> {

    public final int kind;

    public final CompleteEventModel event;

    public LoadValueAction(CompleteEventModel event, int kind) {

        this.kind = kind;

        this.event = event;
    }

    @Override
    public final Object invoke() {

        // Kind 0 makes a state of the photo count (structural policy); any other kind an int state
        // of the guest count.
        switch (kind) {

            case 0 -> {

                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(
                        event.getImages(),
                        androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }

            default -> {

                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(event.getParticipants());
            }
        }
    }
}
