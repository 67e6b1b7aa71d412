/*
 * Holds one com.facebook CallbackManagerImpl, built at class initialization and reachable
 * statically.
 */
package app.auth.signin;

import com.facebook.internal.CallbackManagerImpl;

public abstract class LoggerHolder {

    public static final CallbackManagerImpl sharedInstance = new CallbackManagerImpl();
}
