/*
 * Mutable holder for upload, failure and retry counts, uploaded bytes and last upload time.
 */
package app.consent;

public final class UsageCounters
{
  public long uploadCount;
  public long uploadBytes;
  public long failureCount;
  public long retryCount;
  public long lastUploadTime;
}
