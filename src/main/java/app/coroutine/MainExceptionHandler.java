/*
 * Serves as a coroutine exception handler that, on Android API levels below 28, passes each
 * exception to the uncaught-exception pre-handler that Thread exposes through a method found by
 * reflection. The lookup result is cached in _preHandler so later calls skip reflection. A null
 * result is cached too when the method is missing or not public static. On API 28 and above,
 * handleException does nothing. Any throwable raised while forwarding, including one thrown by the
 * pre-handler itself, is rethrown unchecked.
 */
package app.coroutine;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class MainExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Holds the looked-up pre-handler method; "this" means no lookup has been done yet.
    private volatile Object _preHandler = this;

    public MainExceptionHandler() {
        // Registers under CoroutineExceptionHandler.Key, so a coroutine context finds this element
        // as its exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable exception) {
        try {
            Method method;
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
            if (Build.VERSION.SDK_INT < 28) {
                Object cached = this._preHandler;
                Method preHandler = null;
                // Comparing to this rather than null lets a cached null mean the lookup already
                // ran and found nothing.
                if (cached != this) {
                    method = (Method) cached;
                } else {
                    try {
                        preHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                        // Only a public static method can be invoked with a null receiver below,
                        // so anything else is treated as absent.
                        if (Modifier.isPublic(preHandler.getModifiers()) && Modifier.isStatic(preHandler.getModifiers())) {
                        } else {
                            preHandler = null;
                        }
                    } catch (Throwable unused) {
                        preHandler = null;
                    }
                    method = preHandler;
                    this._preHandler = preHandler;
                }
                Object preHandlerValue = method != null ? method.invoke(null, null) : null;
                if (preHandlerValue instanceof Thread.UncaughtExceptionHandler) {
                    uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) preHandlerValue;
                }
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable thrown) {
            // rethrow casts to an unchecked type parameter, so checked exceptions escape without a
            // throws clause; its return type only lets this line be written as a throw.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
