/*
 * Coroutine body that maps a photo-filter index to its FilterOption, selects that option's
 * position in a FilterSelector, and then stores the index in sizeState. invoke builds a fresh copy
 * through create and runs invokeSuspend on it at once. The body never suspends. Because the index
 * is stored last, a later run with the same index does nothing.
 */
package app.camera3;

import Ta.C_2;
import Ta.s_2;

import filter.FilterOption;

import photography.event.photo.sharing.data.FilterPhoto;

import selection.FilterSelector;

import yc.D_2;

import z0.a0_2;

public final class ApplyFilterEffect extends Za.i_2 implements gb.n_2 {
    public final FilterSelector sink;
    public final a0_2 sizeState;
    public final int filterIndex;

    public ApplyFilterEffect(int filterIndex, FilterSelector sink, a0_2 sizeState, Xa.e_2 continuation) {
        super(2, continuation);
        this.filterIndex = filterIndex;
        this.sink = sink;
        this.sizeState = sizeState;
    }

    @Override
    public final Xa.e_2 create(Object value, Xa.e_2 continuation) {
        // Each launch needs its own instance tied to the new continuation, so the captured index,
        // sink and size state are copied over.
        return new ApplyFilterEffect(this.filterIndex, this.sink, this.sizeState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyFilterEffect) create((D_2) scope, (Xa.e_2) continuation)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        Ya.a_2 coroutineSingletons = Ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(result);
        C_2 unit = C_2.a;
        int index = this.filterIndex;
        // Skips work when the index is negative, when the stored value is negative, or when the
        // index is already applied. For example, index 2 with a stored 2 returns at once.
        if (index < 0 || this.sizeState.e() < 0 || index == this.sizeState.e()) {
            return unit;
        }
        final FilterPhoto selectedPhoto = (FilterPhoto) FilterPhoto.getEntries().get(index);
        ab.b_2 entries = FilterOption.ENTRIES;
        entries.getClass();
        Object next = null;
        // Linear scan for the first option whose photo is the same instance as the selected entry.
        // Without a match, next stays null.
        s_2 iterator = new s_2(entries, 4);
        while (true) {
            if (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (((FilterOption) candidate).photo == selectedPhoto) {
                    next = candidate;
                    break;
                }
            } else {
                break;
            }
        }
        FilterOption option = (FilterOption) next;
        // Fall back to NONE when no option matches the selected photo filter.
        if (option == null) {
            option = FilterOption.NONE;
        }
        // The sink gets the option's position in ENTRIES, not the photo index.
        this.sink.select(entries.indexOf(option));
        this.sizeState.f(index);
        return unit;
    }
}
