/*
 * Implements the HelperBase operations with the future's own monitor instead of atomic updaters.
 * Each compare-and-set locks the future and compares the field with expect by reference. It writes
 * update only on a match and returns whether it wrote.
 */
package app.future;

import app.concurrent.HelperBase;

public final class SynchronizedHelper extends HelperBase {
    /**
     * These writes go straight to the volatile Waiter fields, without taking any lock.
     */
    @Override public void setNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    @Override public void setThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override public boolean casListeners(FutureBase future, Listener expect, Listener update) {
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override public boolean casValue(FutureBase future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override public boolean casWaiters(FutureBase future, Waiter expect, Waiter update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }
}
