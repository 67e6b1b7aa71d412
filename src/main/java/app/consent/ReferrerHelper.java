/*
 * Stores and inspects install referrer data held in AppPreferences. logReferrer must run on the
 * executor thread; it turns a measurement parameter and extras into a URI string and saves it with
 * the current wall-clock time. hasRecentReferrer and isReferrerExpired read that time back and
 * compare its age with a configured expiry. isPlayStoreCompatible depends on type: type 0 checks
 * the installed Play Store version, and any other type looks at the package name and log level.
 */
package app.consent;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import photo.sharing.util.PackageManagerWrapper;
import photo.sharing.util.PackageManagers;

// Install referrer helpers; type selects what isPlayStoreCompatible checks.
public final class ReferrerHelper {
    public final int type;
    public final AppContext context;

    public ReferrerHelper(AppContext AppContext, int type) {
        this.type = type;
        this.context = AppContext;
    }

    public ReferrerHelper(AppMeasurementImpl host) {
        this.type = 0;
        this.context = host.appContext;
    }

    public void logReferrer(String referrerMeasurementParam, Bundle extras) {
        TaskExecutor executor = this.context.executor;
        AppContext.checkNotNull(executor);
        executor.checkThread();
        if (!this.context.isEnabled()) {
            String referrerUri;
            if (extras.isEmpty()) {
                // Empty extras produce no URI, so the stored referrer and its time are left
                // unchanged.
                referrerUri = null;
            } else {
                if (true == referrerMeasurementParam.isEmpty()) {
                    referrerMeasurementParam = "auto";
                }
                Uri.Builder builder = new Uri.Builder();
                builder.path(referrerMeasurementParam);
                // Each extra becomes a query parameter on the path; for example, parameter "" with
                // extras {a="1"} gives "auto?a=1".
                for (String key : extras.keySet()) {
                    String value = extras.getString(key);
                    builder.appendQueryParameter(key, value);
                }
                referrerUri = builder.build().toString();
            }
            if (!TextUtils.isEmpty(referrerUri)) {
                AppPreferences AppPreferences = this.context.preferences;
                AppContext.checkComponent(AppPreferences);
                AppPreferences.referrerValue.set(referrerUri);
                AppContext.checkComponent(AppPreferences);
                long currentTimeMillis = this.context.clock.currentTimeMillis();
                AppPreferences.referrerTime.set(currentTimeMillis);
            }
        }
    }

    public boolean isReferrerExpired() {
        // With no stored time, the referrer counts as not expired.
        if (!hasRecentReferrer()) {
            return false;
        }
        long currentTimeMillis = this.context.clock.currentTimeMillis();
        AppPreferences AppPreferences = this.context.preferences;
        AppContext.checkComponent(AppPreferences);
        // Age is in milliseconds: a stored time of 1000, a current time of 5000 and an expiry of
        // 3000 give an age of 4000, which is past the expiry.
        long age = currentTimeMillis - AppPreferences.referrerTime.get();
        ConfigKey expiryKey = ConfigKeys.referrerExpiry;
        return age > this.context.flags.getLong(null, expiryKey);
    }

    public boolean hasRecentReferrer() {
        AppPreferences referrerPrefs = this.context.preferences;
        AppContext.checkComponent(referrerPrefs);
        // A positive stored time means logReferrer has saved a referrer at some point; its age is
        // not checked here.
        return referrerPrefs.referrerTime.get() > 0L;
    }

    public boolean isPlayStoreCompatible() {
        switch (this.type) {
            case 0:
                boolean compatible = false;
                try {
                    PackageManagerWrapper wrap = PackageManagers.getPackageManager(this.context.context);
                    if (wrap == null) {
                        AppLogger logger = this.context.logger;
                        AppContext.checkNotNull(logger);
                        logger.output.warn("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                    } else if (wrap.getPackageInfo(128, "com.android.vending").versionCode >= 80837300) {
                        compatible = true;
                    }
                } catch (Exception e) {
                    AppLogger logger = this.context.logger;
                    AppContext.checkNotNull(logger);
                    logger.output.log(e, "Failed to retrieve Play Store version for Install Referrer");
                }
                return compatible;
            default:
                // Level 3 is Log.DEBUG, so this branch returns true only when the package name is
                // empty and debug logging is enabled for the logger's tag.
                if (TextUtils.isEmpty(this.context.packageName)) {
                    AppLogger logger = this.context.logger;
                    AppContext.checkNotNull(logger);
                    if (Log.isLoggable(logger.getTag(), 3)) {
                        return true;
                    }
                    return false;
                }
                return false;
        }
    }
}
