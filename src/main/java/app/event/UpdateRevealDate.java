package app.event;

import continuation.Continuation;
import coroutines.CoroutineScope;
import functions.Function2;
import internal.SuspendLambda;
import coroutine.wrapper.CoroutineSingletons;
import lang.Unit;
import app.event.model.EventModel;
import android.support.v4.media.session.ResultChecks;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import util.ComposerRestarter;

/**
 * Coroutine body that moves the reveal to the picked day while keeping the event's existing hour
 * and minute.
 */
public final class UpdateRevealDate extends SuspendLambda implements Function2 {
    public final long timeMillis;

    public final EventViewModel viewModel;

    public UpdateRevealDate(EventViewModel viewModel, long timeMillis,
                            Continuation continuation) {
        super(2, continuation);

        this.viewModel = viewModel;
        this.timeMillis = timeMillis;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new UpdateRevealDate(viewModel, timeMillis, continuation);
    }

    @Override
    public Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        return ((UpdateRevealDate) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);

        EventModel event = ((EventUiState) viewModel.contentFlow.getValue()).event;

        long getReveal;

        // keep the event's time of day and move it to the picked day
        Calendar c1 = Calendar.getInstance();
        // expiredTimeInterval is in seconds, so it is scaled to milliseconds before reading the
        // hour and minute from it.
        c1.setTimeInMillis(event.expiredTimeInterval * 1000);
        c1.setTimeZone(TimeZone.getDefault());
        int getHour = c1.get(Calendar.HOUR_OF_DAY);
        int getMinute = c1.get(Calendar.MINUTE);

        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(timeMillis);
        c2.setTimeZone(TimeZone.getDefault());
        // Seconds and milliseconds of c2 are left as they were in timeMillis; only hour and minute
        // are replaced.
        c2.set(Calendar.HOUR_OF_DAY, getHour);
        c2.set(Calendar.MINUTE, getMinute);

        // Stored in seconds, like expiredTimeInterval.
        getReveal = c2.getTimeInMillis() / 1000;

        // a 10-digit value is in seconds
        long commonTimeMillis;
        // Any present-day epoch value in seconds has 10 digits, e.g. 1700000000 becomes
        // 1700000000000 ms; other lengths are used unchanged.
        if (String.valueOf(getReveal).length() == 10) {
            commonTimeMillis = getReveal * 1000;
        } else {
            commonTimeMillis = getReveal;
        }

        Date date = new Date(commonTimeMillis);
        // Locale.US keeps day and month names in English whatever the device language, e.g.
        // "Friday, March 8".
        String getRevealTime = ComposerRestarter.format(
                new SimpleDateFormat("EEEE, MMMM d", Locale.US),
                date, "format(...)");

        // The seconds value and the formatted label are written together so they stay consistent.
        viewModel.processEvent(EventUiState.copy((EventUiState) viewModel.contentFlow.getValue(),
                null, null, null, null,
                c2.getTimeInMillis() / 1000,
                null, null, null, null, null, false, null, null,
                getRevealTime, null, null, 114671));
        return Unit.INSTANCE;
    }
}
