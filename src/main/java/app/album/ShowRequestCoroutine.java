package app.album;

/**
 * Fires a fetch for the event's album, but only while state holds no value.
 */
public final class ShowRequestCoroutine extends Za.i_2 implements gb.n_2 {

    public final CameraViewModel viewModel;

    public final CompleteEventModel event;

    public final z0.V_2 state;

    public ShowRequestCoroutine(CameraViewModel viewModel, CompleteEventModel event, z0.V_2 state, Xa.e_2 $completion) {

        super(2, $completion);

        this.viewModel = viewModel;

        this.event = event;

        this.state = state;
    }

    @Override
    public final Xa.e_2 create(Object value, Xa.e_2 $completion) {

        return new ShowRequestCoroutine(this.viewModel, this.event, this.state, $completion);
    }

    @Override
    public final Object invoke(Object t, Object object) {

        return ((ShowRequestCoroutine) create((coroutine.context.D_2) t, (Xa.e_2) object)).invokeSuspend(Ta.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        android.support.v4.media.session.b_2.l0($result);

        z0.V_2 state = this.state;

        // Only a null value triggers the fetch. Once state is set, later runs send nothing.
        if ((Integer) state.getValue() == null) {

            // The album id is read through event.eventModel, so both must be non-null here.
            FetchAlbumEvent fetchEvent = new FetchAlbumEvent(this.event.eventModel.albumId);

            this.viewModel.onEvent(fetchEvent);
        }

        return Ta.C_2.a;
    }
}
