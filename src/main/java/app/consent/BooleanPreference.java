/*
 * Wraps one boolean shared-preferences key with a cached value. getValue reads the stored value,
 * or the default when it is absent, only once and then returns the cache. setValue writes through
 * to storage and updates the cache.
 */
package app.consent;

import android.content.SharedPreferences;

// Boolean entry kept in the AppPreferences shared preferences, read lazily.
public final class BooleanPreference {
    public final AppPreferences AppPreferences;
    public final String key;
    public final boolean defaultValue;
    public boolean loaded;
    public boolean value;

    public BooleanPreference(AppPreferences AppPreferences, String key, boolean value) {
        this.AppPreferences = AppPreferences;
        com.google.android.gms.common.internal.M_2.e(key);
        this.key = key;
        this.defaultValue = value;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor edit = this.AppPreferences.getSharedPreferences().edit();
        edit.putBoolean(this.key, value);
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so a
        // later first load still sees this value.
        edit.apply();
        this.value = value;
    }

    public final boolean getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.AppPreferences.getSharedPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }
}
