/*
 * Holds one shared Dispatcher, created from DispatcherSource.INSTANCE during class initialization.
 */
package app.dispatch4;

import app.runtime.Dispatcher;

public abstract class DispatcherHolder {

    public static final Dispatcher DEFAULT_DISPATCHER = new Dispatcher( DispatcherSource.INSTANCE );

}
