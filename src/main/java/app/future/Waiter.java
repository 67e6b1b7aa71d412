/*
 * A linked list node that names a waiting thread.
 */
package app.future;

public final class Waiter {

    public static final Waiter SENTINEL = new Waiter( 0 );

    public volatile Thread thread;
    public volatile Waiter next;

    public Waiter(int i) {
    }

    /**
     * Records the calling thread through FutureBase.helper; SENTINEL is built with the int
     * constructor and skips this.
     */
    public Waiter() {
        FutureBase.helper.setThread( this, Thread.currentThread() );
    }
}
