/*
 * Reads the device's current UTC offset and locale tag and keeps them in public fields beside a
 * timestamp, an account manager and a cached flag, building on BaseMeasurer. The offset and tag
 * change only when updateTimeZoneAndLocale runs.
 */
package app.consent;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.dispatch.StringJoiner;

public final class TimeZoneMeasurer extends BaseMeasurer
{
  public long lastTimestamp;
  public long utcOffsetMinutes;
  public String localeTag;
  public AccountManager accountManager;
  public Boolean cachedFlag;

  // Caches the UTC offset in minutes and the "language-country" tag.
  @Override
  public final boolean updateTimeZoneAndLocale()
  {
    Calendar calendar = Calendar.getInstance();
    TimeUnit minutes = TimeUnit.MINUTES;
    // ZONE_OFFSET plus DST_OFFSET is the offset now in effect; the millisecond sum is truncated to
    // whole minutes, e.g. 5,400,000 ms becomes 90.
    utcOffsetMinutes = minutes.convert(
            calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET),
            TimeUnit.MILLISECONDS);

    Locale locale = Locale.getDefault();
    // Both parts are lowercased with the English locale so the default locale's case rules cannot
    // change them; an empty country leaves a tag ending in "-".
    String languageCountry = StringJoiner.concat(locale.getLanguage().toLowerCase(Locale.ENGLISH),
            "-", locale.getCountry().toLowerCase(Locale.ENGLISH));

    localeTag = languageCountry;

    return false;
  }

  public final long getLastTimestamp()
  {
    // The read goes through checkInitialized first.
    checkInitialized();
    return lastTimestamp;
  }

  public TimeZoneMeasurer(AppContext context)
  {
    super(context);
  }
}
