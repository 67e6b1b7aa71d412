package app.auth.signin;

import logging.AppLogger;

/**
 * Holds one logger for the whole process.
 */
public abstract class LoggerHolder {

    /**
     * Created once when the class first loads and shared by every user.
     */
    public static final AppLogger sharedInstance = new AppLogger();
}
