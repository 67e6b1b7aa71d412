/*
 * Implements the HelperBase operations on Waiter and FutureBase fields without locks, through five
 * AtomicReferenceFieldUpdater instances supplied by the caller. Link and thread writes use
 * lazySet. The three compare-and-set methods share one retry pattern over the waiter list head,
 * the listener chain and the value.
 */
package app.future;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.concurrent.HelperBase;

public final class AtomicHelper extends HelperBase {

    public final AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater;
    public final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater;
    public final AtomicReferenceFieldUpdater<FutureBase, Waiter> headUpdater;
    public final AtomicReferenceFieldUpdater<FutureBase, Listener> listenersUpdater;
    public final AtomicReferenceFieldUpdater<FutureBase, Object> valueUpdater;

    /**
     * Each argument must be an updater for the field that its target field's type describes,
     * because the raw parameter types let any updater through at compile time.
     */
    public AtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater headUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.headUpdater = headUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override public void setNext(Waiter waiter, Waiter next) {
        // lazySet is an ordered store that other threads may observe later than they would a
        // volatile write.
        this.nextUpdater.lazySet( waiter, next );
    }

    @Override public void setThread(Waiter waiter, Thread thread) {
        this.threadUpdater.lazySet( waiter, thread );
    }

    @Override public boolean casListeners(FutureBase future, Listener expect, Listener update) {
        AtomicReferenceFieldUpdater<FutureBase, Listener> updater;
        do {
            updater = this.listenersUpdater;
            if (updater.compareAndSet( future, expect, update )) {
                return true;
            }
        } while (updater.get( future ) == expect);
        return false;
    }

    @Override public boolean casValue(FutureBase future, Object expect, Object update) {
        AtomicReferenceFieldUpdater<FutureBase, Object> updater;
        do {
            updater = this.valueUpdater;
            if (updater.compareAndSet( future, expect, update )) {
                return true;
            }
        } while (updater.get( future ) == expect);
        return false;
    }

    @Override public boolean casWaiters(FutureBase future, Waiter expect, Waiter update) {
        AtomicReferenceFieldUpdater<FutureBase, Waiter> updater;
        do {
            updater = this.headUpdater;
            if (updater.compareAndSet( future, expect, update )) {
                return true;
            }
        } while (updater.get( future ) == expect);
        return false;
    }
}
