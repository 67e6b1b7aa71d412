/*
 * Holds the application context, an install time and, when a metadata object is given, settings
 * copied from its fields into public fields for later readers.
 */
package app.consent;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcl;

public final class AppMetadata2
{
  public final Context appContext;
  public final Long installTime;

  public zzcl metadata;
  public String appId;
  public String appName;
  public String appVersion;
  public boolean collectionEnabled;
  public Boolean dataCollectionDefault;
  public long sessionTimeout;
  public String configToken;

  public AppMetadata2(Context baseContext, zzcl metadata, Long installTime)
  {
    // collectionEnabled starts true so it stays true when metadata is null; otherwise the
    // metadata's value replaces it.
    collectionEnabled = true;
    Preconditions.checkNotNull(baseContext);
    // Only the application context is kept, not the passed context, and both are null-checked, so
    // a null context or one without an application context throws.
    Context applicationContext = baseContext.getApplicationContext();
    Preconditions.checkNotNull(applicationContext);

    appContext = applicationContext;
    this.installTime = installTime;

    if (metadata != null)
    {
      this.metadata = metadata;

      appId = metadata.zzf;
      appName = metadata.zze;
      appVersion = metadata.zzd;
      collectionEnabled = metadata.zzc;
      sessionTimeout = metadata.zzb;
      configToken = metadata.zzh;

      BaseBundle bundle = this.metadata.zzg;
      // dataCollectionDefault stays null when metadata or its bundle is absent; a bundle lacking
      // the key yields true.
      if (bundle != null)
      {
        dataCollectionDefault = bundle.getBoolean(
                "dataCollectionDefaultEnabled", true);
      }
    }
  }
}
