/*
 * Takes an UploadBatch as its first argument, keeps the items whose capture time or upload time
 * falls in a fixed inclusive range, and sends two events to the PhotoViewModel: the batch's full
 * item list and the kept subset. create stores the batch in a field so invokeSuspend can read it.
 * A batch whose items are null or empty sends no event at all.
 */
package app.imagepicker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.upload.UploadBatch;
import app.upload.UploadItem;

import kotlin.jvm.functions.Function2;
import kotlin.ranges.LongProgression;
import kotlin.ranges.LongRange;

public final class FilterRecentItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from invoke's first argument; invokeSuspend casts it to UploadBatch, so any
     * other type fails there.
     */
    public Object batch;
    public final PhotoViewModel viewModel;
    public final long rangeStart;
    public final long rangeEnd;

    public FilterRecentItemsCoroutine(final PhotoViewModel viewModel, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        // Both bounds are set here and compared inclusively at each end.
        this.rangeStart = 1721115892L;
        this.rangeEnd = 1721117962L;
    }

    @Override
    public final Continuation create(final Object batch, final Continuation continuation) {
        final FilterRecentItemsCoroutine filterRecentItemsCoroutine = new FilterRecentItemsCoroutine(this.viewModel, continuation);
        filterRecentItemsCoroutine.batch = batch;
        return filterRecentItemsCoroutine;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((FilterRecentItemsCoroutine) this.create((UploadBatch) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        final UploadBatch uploadBatch = (UploadBatch) this.batch;
        // With a null or empty list neither event is dispatched, so the view model keeps the image
        // lists it already had.
        if (uploadBatch.items != null && !((Collection) uploadBatch.items).isEmpty()) {
            List items;
            if ((items = (List) uploadBatch.items) == null) {
                items = CollectionsKt.emptyList();
            }
            final Iterator iterator = items.iterator();
            // Collects matching items in the batch's own order.
            final List element = new ArrayList();
            while (iterator.hasNext()) {
                final Object next = iterator.next();
                final UploadItem uploadItem = (UploadItem) next;
                // Rebuilt for each item; only its last element, equal to rangeEnd, is read.
                final LongProgression longRange = new LongRange(this.rangeStart, this.rangeEnd);
                final Long imageTime = uploadItem.capturedAt;
                // an item is kept when its capture time, or else its upload time, lies in the range
                matched: {
                    // Example: an item with capturedAt null and uploadedAt equal to rangeEnd is
                    // kept, since both bounds are inclusive; a capturedAt outside the range does
                    // not reject the item but falls through to the uploadedAt test.
                    if (imageTime != null) {
                        final long longValue = imageTime;
                        if (this.rangeStart <= longValue && longValue <= longRange.getLast()) {
                            break matched;
                        }
                    }
                    final long batchTime = uploadItem.uploadedAt;
                    // Failing either bound skips the add for this item.
                    if (this.rangeStart > batchTime || batchTime > this.rangeEnd) {
                        continue;
                    }
                }
                element.add(next);
            }
            // The full list is dispatched first, then the filtered subset; both come from the same
            // read of the batch.
            this.viewModel.dispatchEvent(new UpdateImage(items));
            this.viewModel.dispatchEvent(new UpdateFilterImage(element));
        }
        return Unit.INSTANCE;
    }
}
