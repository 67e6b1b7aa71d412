package app.consent;

// Logs uncaught exceptions of a worker thread as errors with the given message.
public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final TaskExecutor executor;
    public final String name;

    public UncaughtExceptionLogger(TaskExecutor executor, String name) {
        this.executor = executor;
        this.name = name;
    }

    /**
     * Synchronized, so failures from several threads are logged one after another.
     */
    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        AppLogger logger = ((AppContext) this.executor.appContext).logger;
        AppContext.checkNotNull(logger);
        logger.errors.log(throwable, this.name);
    }
}
