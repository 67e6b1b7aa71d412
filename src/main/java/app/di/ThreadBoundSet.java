/*
 * Holds a set of items whose clearing may only run on the Android main thread. clearOnMainThread
 * first fills the shared static EventTransport.mainThread from the main looper if it is still
 * null, then compares it with the calling thread and throws IllegalStateException on a mismatch.
 * On the main thread an empty set returns with nothing changed.
 */
package app.di;

import android.os.Looper;

import androidx.appcompat.app.WindowDecorActionBar$$ExternalSyntheticThrowCCEIfNotNull0;

import threads.EventTransport;

import java.util.HashSet;
import java.util.Iterator;

public final class ThreadBoundSet {
    public final HashSet items;

    public ThreadBoundSet() {
        super();
        HashSet val = new HashSet();
        this.items = val;
    }

    public final void clearOnMainThread() {
        // The main thread is resolved lazily and cached in a static field, so whichever caller
        // runs first fills it for every later check.
        if (EventTransport.mainThread == null) {
            EventTransport.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != EventTransport.mainThread) {
            IllegalStateException illegalStateException = new IllegalStateException("Must be called on the Main thread.");
            throw illegalStateException;
        }
        Iterator iterator = this.items.iterator();
        if (iterator.hasNext()) {
            // Any stored element fails the cast to the expected listener type.
            WindowDecorActionBar$$ExternalSyntheticThrowCCEIfNotNull0.m((Object)iterator.next());
            throw null;
        }
    }
}
