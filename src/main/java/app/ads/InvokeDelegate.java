/*
 * Wraps a no-argument function, forwards each invoke to it once, and returns Unit in place of
 * whatever the function returned. The kind value only selects a switch branch: the 29 numbered
 * cases and the default all perform the same forward-and-return.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeDelegate implements Function0 {
    /**
     * Any int is accepted. Values outside 0 to 28 use the default branch, which behaves the same
     * as the numbered ones.
     */
    public final int kind;
    /**
     * Invoked on every call. A null here is not caught at construction and only throws
     * NullPointerException when invoke runs.
     */
    public final Function0 delegate;

    /**
     * Takes the function first and the kind second. Because the two differ in type, swapped
     * arguments would not compile.
     */
    public InvokeDelegate(Function0 function0, int i) {
        this.kind = i;
        this.delegate = function0;
    }

    /**
     * Exceptions from the delegate reach the caller unchanged, since no branch catches them, and
     * in that case Unit is not returned.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Copies the delegate into a local before calling it; the effect matches every other
            // branch.
            case 0:
                Function0 function0 = this.delegate;
                function0.invoke();
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 2:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 3:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 4:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 5:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 6:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 7:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 8:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 9:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 10:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 11:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 12:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 13:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 14:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 15:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 16:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 17:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 18:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 19:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 20:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 21:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 22:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 23:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 24:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 25:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 26:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 27:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 28:
                this.delegate.invoke();
                return Unit.INSTANCE;
            // Covers negative kinds and any kind of 29 or more.
            default:
                this.delegate.invoke();
                return Unit.INSTANCE;
        }
    }
}
