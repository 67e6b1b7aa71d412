/*
 * Wraps a Runnable or Callable as a FutureTask that sorts high-priority tasks first. Tasks of
 * equal priority are ordered by a sequence number taken from a shared counter at construction, so
 * they keep their submission order. Each failure is logged with the task's description before the
 * future records it.
 */
package app.consent;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

// FutureTask ordered by priority first, then by submission index.
public final class PriorityTask extends FutureTask implements Comparable {
    public final TaskExecutor executor;
    public final long sequence;
    public final String description;
    public final boolean highPriority;

    public PriorityTask(TaskExecutor executor, Runnable runnable, boolean highPriority, String description) {
        super(runnable, null);
        // A task given Long.MAX_VALUE logs a warning, since no later number can compare greater
        // than it.
        this.sequence = TaskExecutor.sequenceCounter.getAndIncrement();
        this.executor = executor;
        this.description = description;
        this.highPriority = highPriority;
        if (this.sequence == Long.MAX_VALUE) {
            AppLogger logger = ((AppContext) executor.appContext).logger;
            AppContext.checkNotNull(logger);
            logger.errors.warn("Tasks index overflow");
        }
    }

    public PriorityTask(TaskExecutor executor, Callable callable, boolean highPriority) {
        super(callable);
        this.sequence = TaskExecutor.sequenceCounter.getAndIncrement();
        this.executor = executor;
        this.description = "Task exception on worker thread";
        this.highPriority = highPriority;
        if (this.sequence == Long.MAX_VALUE) {
            AppLogger logger = ((AppContext) executor.appContext).logger;
            AppContext.checkNotNull(logger);
            logger.errors.warn("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object other) {
        PriorityTask priorityTask = (PriorityTask) other;
        boolean otherHighPriority = priorityTask.highPriority;
        if (this.highPriority != otherHighPriority) {
            // The high-priority side comes first: if this task is high and the other is not, -1
            // puts this task ahead, and the reverse gives 1.
            return otherHighPriority ? 1 : -1;
        }
        long sequence = this.sequence;
        long otherSequence = priorityTask.sequence;
        if (sequence < otherSequence) {
            return -1;
        }
        // At this point the two numbers are equal; the tie is logged at debug level and reported
        // as 0.
        if (sequence <= otherSequence) {
            AppLogger logger = ((AppContext) this.executor.appContext).logger;
            AppContext.checkNotNull(logger);
            logger.debug.log(Long.valueOf(this.sequence), "Two tasks share the same index. index");
            return 0;
        }
        return 1;
    }

    @Override
    public final void setException(Throwable throwable) {
        AppLogger logger = ((AppContext) this.executor.appContext).logger;
        AppContext.checkNotNull(logger);
        logger.errors.log(throwable, this.description);
        super.setException(throwable);
    }
}
