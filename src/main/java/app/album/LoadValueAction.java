package app.album;

public final class LoadValueAction implements gb.a_2 {

    public final int kind;

    public final CompleteEventModel event;

    public LoadValueAction(CompleteEventModel event, int kind) {

        this.kind = kind;

        this.event = event;
    }

    @Override
    public final Object invoke() {

        // Kind 0 passes images with z0.P_2.f to z0.d_2.P. Any other kind passes participants to
        // z0.d_2.O.
        switch (kind) {

            case 0 -> {

                return z0.d_2.P(
                        event.images,
                        z0.P_2.f);
            }

            default -> {

                return z0.d_2.O(event.participants);
            }
        }
    }
}
