/*
 * Receives an event by origin, name, parameters and millisecond timestamp.
 */
package app.consent;

import android.os.Bundle;

public interface EventLogger
{
  void logEvent(String origin, String name, Bundle params, long timestampMillis);
}
