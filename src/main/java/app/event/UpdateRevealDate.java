/*
 * Coroutine body that moves the event's expiry time of day onto a picked day and stores the result
 * in the view model's state. The hour and minute of the expiry, taken in the device time zone,
 * replace those of the picked instant. The combined time is stored in seconds as the selected
 * date, with a weekday and month label in the sub-title slot.
 */
package app.event;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.event.model.EventModel;
import kotlin.ResultKt;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class UpdateRevealDate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The picked day in epoch milliseconds; its seconds and milliseconds survive, and only the
     * hour and minute are replaced.
     */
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
        ResultKt.throwOnFailure(result);

        EventModel event = ((UpdateEventState) viewModel.contentFlow.getValue()).getEvent();

        long getReveal;

        // keep the event's time of day and move it to the picked day
        Calendar c1 = Calendar.getInstance();
        // The expiry interval is held in seconds, so it is multiplied to milliseconds for
        // Calendar.
        c1.setTimeInMillis(event.getExpiredTimeInterval() * 1000);
        c1.setTimeZone(TimeZone.getDefault());
        int getHour = c1.get(Calendar.HOUR_OF_DAY);
        int getMinute = c1.get(Calendar.MINUTE);

        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(timeMillis);
        c2.setTimeZone(TimeZone.getDefault());
        c2.set(Calendar.HOUR_OF_DAY, getHour);
        c2.set(Calendar.MINUTE, getMinute);

        // Integer division drops the sub-second part, so 1234567890123 ms gives 1234567890 s.
        getReveal = c2.getTimeInMillis() / 1000;

        // a 10-digit value is in seconds
        long commonTimeMillis;
        // A 10-digit value such as 1234567890 becomes 1234567890000 ms, and a value of any other
        // length is used unchanged as milliseconds.
        if (String.valueOf(getReveal).length() == 10) {
            commonTimeMillis = getReveal * 1000;
        } else {
            commonTimeMillis = getReveal;
        }

        Date date = new Date(commonTimeMillis);
        // Locale.US keeps the weekday and month names in English whatever the device language is.
        String getRevealTime = new SimpleDateFormat("EEEE, MMMM d", Locale.US).format(date);

        UpdateEventState s = (UpdateEventState) viewModel.contentFlow.getValue();
        // selectedDate receives the combined time in seconds and the sub-title slot the label,
        // while each other field comes from the state read just above.
        viewModel.processEvent(s.copy(s.getEvent(), s.getEventUpdate(), s.getReadyEvent(), s.getCameraName(),
                c2.getTimeInMillis() / 1000,
                s.getSelectedTime(), s.getNumberOfGuest(), s.getRevealPhoto(), s.getFilter(), s.getLimitPhotos(), s.getAllowUpload(), s.isLoading(), s.getUserName(), s.getImage(),
                getRevealTime, s.getGuestCanViewGallery(), s.getEventSuccess()));
        return Unit.INSTANCE;
    }
}
