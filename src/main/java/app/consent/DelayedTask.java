/*
 * Base for work that runs once after a delay on the main thread. scheduleDelayed cancels any
 * pending post, records the start time and posts the shared DelayedRunnable to a lazily created
 * main-looper handler; cancel zeroes the time and removes the post.
 */
package app.consent;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzby;

import time.Clock;
import tasks.DelayedRunnable;

public abstract class DelayedTask
{
  /**
   * One handler is shared by all subclasses; volatile plus the synchronized re-check in getHandler
   * creates it at most once.
   */
  public static volatile zzby mainHandler;
  public final AppServiceHub host;
  public final DelayedRunnable postRunnable;
  public volatile long lastRunTime;

  public DelayedTask(AppServiceHub host)
  {
    Preconditions.checkNotNull(host);
    this.host = host;
    postRunnable = new DelayedRunnable(6, this, host, false);
  }

  public final void cancel()
  {
    lastRunTime = 0L;
    getHandler().removeCallbacks(postRunnable);
  }

  public abstract void run();

  public final void scheduleDelayed(long delay)
  {
    cancel();
    // A negative delay only cancels; when postDelayed reports failure, a warning with the delay is
    // logged.
    if (delay >= 0L)
    {
      Clock clock = (Clock)host.getClock();
      clock.getClass();
      lastRunTime = System.currentTimeMillis();
      if (!getHandler().postDelayed(postRunnable, delay))
        host.getLogger().warning.log(delay, "Failed to schedule delayed post. time");
    }
  }

  public final Handler getHandler()
  {
    if (mainHandler != null)
      return mainHandler;

    synchronized (DelayedTask.class)
    {
      if (mainHandler == null)
        mainHandler = new zzby(this.host.getContext().getMainLooper());

      return mainHandler;
    }
  }
}
