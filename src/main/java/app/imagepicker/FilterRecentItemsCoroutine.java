package app.imagepicker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import Ta.C_2;

import Ua.w_2;

import Xa.e_2;

import Ya.a_2;

import Za.i_2;

import app.upload.UploadBatch;
import app.upload.UploadItem;

import gb.n_2;

import lb.h_2;
import lb.j_2;

/**
 * Splits an upload batch into the full item list and the items whose time lies within a fixed
 * range.
 */
public final class FilterRecentItemsCoroutine extends i_2 implements n_2 {
    public Object batch;
    public final PhotoViewModel viewModel;
    public final long rangeStart;
    public final long rangeEnd;

    public FilterRecentItemsCoroutine(final PhotoViewModel viewModel, final e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        // Both bounds are inclusive and are compared with the raw long values stored on each item.
        this.rangeStart = 1721115892L;
        this.rangeEnd = 1721117962L;
    }

    @Override
    public final e_2 create(final Object batch, final e_2 continuation) {
        final FilterRecentItemsCoroutine filterRecentItemsCoroutine = new FilterRecentItemsCoroutine(this.viewModel, continuation);
        // The batch arrives through create rather than the constructor, so a copy made without it
        // would fail on the cast in invokeSuspend.
        filterRecentItemsCoroutine.batch = batch;
        return filterRecentItemsCoroutine;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((FilterRecentItemsCoroutine) this.create((UploadBatch) o, (e_2) o2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(o);
        final UploadBatch uploadBatch = (UploadBatch) this.batch;
        // A null or empty batch dispatches nothing, so earlier lists stay as they were.
        if (uploadBatch.items != null && !((Collection) uploadBatch.items).isEmpty()) {
            List items;
            if ((items = (List) uploadBatch.items) == null) {
                items = w_2.a;
            }
            final Iterator iterator = items.iterator();
            final List element = new ArrayList();
            while (iterator.hasNext()) {
                final Object next = iterator.next();
                final UploadItem uploadItem = (UploadItem) next;
                // The range object supplies only the upper bound for capturedAt; the lower bound
                // and both uploadedAt checks read the fields directly.
                final h_2 longRange = new j_2(this.rangeStart, this.rangeEnd);
                final Long imageTime = uploadItem.capturedAt;
                // an item is kept when its capture time, or else its upload time, lies in the range
                matched: {
                    if (imageTime != null) {
                        final long longValue = imageTime;
                        if (this.rangeStart <= longValue && longValue <= longRange.b) {
                            break matched;
                        }
                    }
                    // Reached when capturedAt is null or out of range, so an item can still match
                    // on uploadedAt alone.
                    final long batchTime = uploadItem.uploadedAt;
                    if (this.rangeStart > batchTime || batchTime > this.rangeEnd) {
                        continue;
                    }
                }
                element.add(next);
            }
            // The full list is dispatched before the filtered one. Both are sent even when no item
            // matched.
            this.viewModel.dispatchEvent((Object)new UpdateImage(items));
            this.viewModel.dispatchEvent((Object)new UpdateFilterImage(element));
        }
        return C_2.a;
    }
}
