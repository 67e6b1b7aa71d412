/*
 * Holds a fixed snapshot of one app's measurement settings and identifiers and flattens it into an
 * Android Parcel. Two constructors build it: one copies every field from its arguments, the other
 * derives a few fields itself. writeToParcel writes each field under a numbered id inside one
 * enclosing header, so those ids and their order form the layout that anything reading the parcel
 * depends on.
 */
package app.consent;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.M_2;

import java.util.ArrayList;
import java.util.List;

import parcel.BaseParcelable;
import writer.MapBuilder;

public final class AppMetadata extends BaseParcelable {
    /**
     * Android looks up this static CREATOR field when rebuilding instances from a parcel.
     */
    public static final Parcelable.Creator<AppMetadata> CREATOR = new ParcelableCreator(4);
    public final boolean adsEnabled;
    public final boolean analyticsEnabled;
    public final boolean appStoreEnabled;
    public final String appVersion;
    public final long creationTime;
    public final String deepLinkUrl;
    /**
     * Raw list; writeToParcel writes it as a string list under id 23, so it is expected to hold
     * strings.
     */
    public final List eventTypes;
    public final long firstOpenTime;
    public final String gmpAppId;
    public final long installTime;
    public final String instanceName;
    public final boolean limitedMode;
    public final long sessionTimeout;
    public final String packageName;
    public final String appInstanceId;
    public final String pushToken;
    public final String timeZoneOffset;
    public final long lastLoginTime;
    public final int sessionCount;
    public final boolean sdkEnabled;
    public final String consentSource;
    public final Boolean consentGranted;
    public final long sessionStart;
    public final String userProperty;
    public final String sessionId;
    public final long lastUpdate;

    /**
     * Copies every field straight from its arguments with no checks, including lastLoginTime and
     * instanceName. The argument order differs from the field order: creationTime is the tenth
     * argument (j3), after the two booleans.
     */
    public AppMetadata(String str, String str2, String str3, String str4, long j, long j2, String str5, boolean z, boolean z2, long j3, String str6, long j4, long j5, int i, boolean z3, boolean z4, String str7, Boolean bool, long j6, ArrayList arrayList, String str8, String str9, String str10, String str11, boolean z5, long j7) {
        this.packageName = str;
        this.gmpAppId = str2;
        this.appInstanceId = str3;
        this.creationTime = j3;
        this.appVersion = str4;
        this.firstOpenTime = j;
        this.installTime = j2;
        this.pushToken = str5;
        this.analyticsEnabled = z;
        this.adsEnabled = z2;
        this.timeZoneOffset = str6;
        this.lastLoginTime = j4;
        this.sessionTimeout = j5;
        this.sessionCount = i;
        this.appStoreEnabled = z3;
        this.sdkEnabled = z4;
        this.consentSource = str7;
        this.consentGranted = bool;
        this.sessionStart = j6;
        this.eventTypes = arrayList;
        this.instanceName = str8;
        this.userProperty = str9;
        this.sessionId = str10;
        this.deepLinkUrl = str11;
        this.limitedMode = z5;
        this.lastUpdate = j7;
    }

    /**
     * Unlike the other constructor, creationTime is the fourth argument here, lastLoginTime is
     * always 0 and instanceName always null, and neither has a parameter.
     */
    public AppMetadata(String str, String str2, String str3, long j, String str4, long j2, long j3, String str5, boolean z, boolean z2, String str6, long j4, int i, boolean z3, boolean z4, String str7, Boolean bool, long j5, List list, String str8, String str9, String str10, boolean z5, long j6) {
        M_2.e(str);
        this.packageName = str;
        // An empty or null gmpAppId is stored as null, so "" becomes null while "abc" is kept.
        this.gmpAppId = true != TextUtils.isEmpty(str2) ? str2 : null;
        this.appInstanceId = str3;
        this.creationTime = j;
        this.appVersion = str4;
        this.firstOpenTime = j2;
        this.installTime = j3;
        this.pushToken = str5;
        this.analyticsEnabled = z;
        this.adsEnabled = z2;
        this.timeZoneOffset = str6;
        this.lastLoginTime = 0;
        this.sessionTimeout = j4;
        this.sessionCount = i;
        this.appStoreEnabled = z3;
        this.sdkEnabled = z4;
        this.consentSource = str7;
        this.consentGranted = bool;
        this.sessionStart = j5;
        this.eventTypes = list;
        this.instanceName = null;
        this.userProperty = str8;
        this.sessionId = str9;
        this.deepLinkUrl = str10;
        this.limitedMode = z5;
        this.lastUpdate = j6;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens the outer header; start records its position so finishHeader can close it after
        // all fields are written.
        int start = MapBuilder.beginHeader(20293, parcel);
        MapBuilder.writeString(parcel, 2, this.packageName, false);
        MapBuilder.writeString(parcel, 3, this.gmpAppId, false);
        MapBuilder.writeString(parcel, 4, this.appInstanceId, false);
        MapBuilder.writeString(parcel, 5, this.appVersion, false);
        // Fixed-size fields get an explicit header of id and byte size, 8 for each long and 4 for
        // each int or boolean, and booleans are written as 1 or 0.
        MapBuilder.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.firstOpenTime);
        MapBuilder.writeHeader(parcel, 7, 8);
        parcel.writeLong(this.installTime);
        MapBuilder.writeString(parcel, 8, this.pushToken, false);
        MapBuilder.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.analyticsEnabled ? 1 : 0);
        MapBuilder.writeHeader(parcel, 10, 4);
        parcel.writeInt(this.adsEnabled ? 1 : 0);
        MapBuilder.writeHeader(parcel, 11, 8);
        parcel.writeLong(this.creationTime);
        MapBuilder.writeString(parcel, 12, this.timeZoneOffset, false);
        MapBuilder.writeHeader(parcel, 13, 8);
        parcel.writeLong(this.lastLoginTime);
        MapBuilder.writeHeader(parcel, 14, 8);
        parcel.writeLong(this.sessionTimeout);
        MapBuilder.writeHeader(parcel, 15, 4);
        parcel.writeInt(this.sessionCount);
        MapBuilder.writeHeader(parcel, 16, 4);
        parcel.writeInt(this.appStoreEnabled ? 1 : 0);
        // Ids 17 and 20 are not written; the ids jump from 16 to 18 and from 19 to 21.
        MapBuilder.writeHeader(parcel, 18, 4);
        parcel.writeInt(this.sdkEnabled ? 1 : 0);
        MapBuilder.writeString(parcel, 19, this.consentSource, false);
        // consentGranted is a Boolean object, so it goes through writeBooleanObject instead of the
        // header-plus-int pattern used for the primitive booleans.
        MapBuilder.writeBooleanObject(parcel, 21, this.consentGranted);
        MapBuilder.writeHeader(parcel, 22, 8);
        parcel.writeLong(this.sessionStart);
        MapBuilder.writeStringList(parcel, 23, this.eventTypes);
        MapBuilder.writeString(parcel, 24, this.instanceName, false);
        MapBuilder.writeString(parcel, 25, this.userProperty, false);
        MapBuilder.writeString(parcel, 26, this.sessionId, false);
        MapBuilder.writeString(parcel, 27, this.deepLinkUrl, false);
        MapBuilder.writeHeader(parcel, 28, 4);
        parcel.writeInt(this.limitedMode ? 1 : 0);
        MapBuilder.writeHeader(parcel, 29, 8);
        parcel.writeLong(this.lastUpdate);
        // Closes the header opened at start; it comes after the last field so the header spans all
        // of them.
        MapBuilder.finishHeader(start, parcel);
    }
}
