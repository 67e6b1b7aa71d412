/*
 * Models consent for each ConsentType as a tri-state Boolean (granted, denied or unset), tagged
 * with an integer source. Settings are built from a Bundle of "granted"/"denied" strings, from a
 * compact string, or by merging two settings, and each constructor fills a fresh EnumMap, so the
 * class itself never changes a map after construction. intersect and withFallback merge type by
 * type, toCompactString writes the two compact-order types back out, and equals and hashCode
 * compare every type's tri-state plus the source.
 */
package app.consent;

import android.os.Bundle;

import java.util.Collection;
import java.util.EnumMap;

public final class ConsentSettings
{
  /**
   * DEFAULT has source 100 and both storage types unset, so isAllowed reports true for each.
   */
  public static final ConsentSettings DEFAULT = new ConsentSettings(100, null, null);

  public final EnumMap consentMap;
  public final int source;

  public ConsentSettings(int source, Boolean adStorage, Boolean analyticsStorage)
  {
    consentMap = new EnumMap(ConsentType.class);
    consentMap.put(ConsentType.AD_STORAGE, adStorage);
    consentMap.put(ConsentType.ANALYTICS_STORAGE, analyticsStorage);
    this.source = source;
  }

  public ConsentSettings(EnumMap consentMap, int source)
  {
    this.consentMap = new EnumMap(ConsentType.class);
    // putAll copies the entries, so later changes to the caller's map do not reach this instance.
    this.consentMap.putAll(consentMap);
    this.source = source;
  }

  public static ConsentSettings fromBundle(int source, Bundle bundle)
  {
    if (bundle == null)
      return new ConsentSettings(source, null, null);

    EnumMap map = new EnumMap(ConsentType.class);

    // Every ConsentType gets an entry; a missing key or any string other than exactly "granted" or
    // "denied" is stored as null. Example: the AD_STORAGE key holding "granted" gives
    // AD_STORAGE=true.
    for (ConsentType type : ConsentType.values())
    {
      String stringValue = bundle.getString(type.bundleKey);
      Boolean parsed;

      if (stringValue != null)
      {
        if (stringValue.equals("granted"))
          parsed = Boolean.valueOf(true);
        else if (stringValue.equals("denied"))
          parsed = Boolean.valueOf(false);
        else
          parsed = null;
      }
      else
      {
        parsed = null;
      }
      map.put(type, parsed);
    }

    return new ConsentSettings(map, source);
  }

  // The characters after the two-character prefix are '1' (granted), '0' (denied) or '-' (unset).
  public static ConsentSettings fromCompactString(int source, String compact)
  {
    EnumMap consentMap = new EnumMap(ConsentType.class);
    if (compact != null)
    {
      // Only indexes 2 and 3 are read, mapped to compactOrder[0] and [1]; a null or shorter string
      // leaves those types absent, which reads back as unset. Any character other than '0' or '1'
      // also gives unset, so "G10-" gives the first type denied and the second unset.
      for (int i = 0; i < 2; i++)
      {
        int index = i + 2;
        if (index < compact.length())
        {
          ConsentType consentType = ConsentType.compactOrder[i];
          char entry = compact.charAt(index);
          Boolean status = null;

          if (entry == '0')
            status = Boolean.valueOf(false);
          else if (entry == '1')
            status = Boolean.valueOf(true);

          consentMap.put(consentType, status);
        }
      }
    }

    return new ConsentSettings(consentMap, source);
  }

  public final ConsentSettings intersect(ConsentSettings mine)
  {
    ConsentType[] values = ConsentType.values();
    EnumMap map = new EnumMap(ConsentType.class);

    for (ConsentType key : values)
    {
      // A denial on either side wins: a null takes the other side's value and two set values are
      // ANDed. Example: true with false gives false, null with true gives true, and null with null
      // stays null. The result always carries source 100, whatever the inputs' sources.
      Boolean this_value = (Boolean)consentMap.get(key);
      Boolean mine_value = (Boolean)mine.consentMap.get(key);

      if (this_value == null)
        this_value = mine_value;
      else if (mine_value != null)
        this_value = this_value.booleanValue() && mine_value.booleanValue();

      map.put(key, this_value);
    }

    return new ConsentSettings(map, 100);
  }

  public final ConsentSettings withFallback(ConsentSettings fallback)
  {
    ConsentType[] values = ConsentType.values();
    EnumMap map = new EnumMap(ConsentType.class);

    for (ConsentType key : values)
    {
      // Unlike intersect, a value set here is kept even if fallback denies; only unset types are
      // filled, and this source is kept.
      Boolean this_value = (Boolean)consentMap.get(key);
      if (this_value == null)
        this_value = (Boolean)fallback.consentMap.get(key);
      map.put(key, this_value);
    }

    return new ConsentSettings(map, source);
  }

  public final String toCompactString()
  {
    StringBuilder builder = new StringBuilder();
    // The two fixed prefix characters put the statuses at index 2 onward, the offsets
    // fromCompactString reads, so a round trip keeps both compact-order types; the source is not
    // encoded.
    builder.append("G");
    builder.append('1');
    for (int i = 0; i < 2; i++)
    {
      Boolean status = (Boolean)consentMap.get(ConsentType.compactOrder[i]);
      builder.append(status == null ? '-' : status.booleanValue() ? '1' : '0');
    }
    return builder.toString();
  }

  @Override
  public final boolean equals(Object other)
  {
    if (!(other instanceof ConsentSettings))
      return false;

    ConsentSettings that = (ConsentSettings)other;
    for (ConsentType key : ConsentType.values())
    {
      Boolean this_value = (Boolean)consentMap.get(key);
      Boolean that_value = (Boolean)that.consentMap.get(key);

      // Null, true and false become 0, 1 and 2, so nulls compare without unboxing, and an absent
      // entry equals an explicit null.
      int this_status = (this_value == null) ? 0 : (this_value.booleanValue()) ? 1 : 2;
      int that_status = (that_value == null) ? 0 : (that_value.booleanValue()) ? 1 : 2;

      if (this_status != that_status)
        return false;
    }
    return source == that.source;
  }

  public final boolean isAllowed(ConsentType key)
  {
    Boolean status = (Boolean)consentMap.get(key);
    // Only an explicit false denies; unset counts as allowed.
    return ((status == null) || (status.booleanValue()));
  }

  public final boolean hasNewDenial(ConsentSettings other, ConsentType... keys)
  {
    // Returns true at the first listed key that is false here but true or unset in other; with no
    // keys it returns false.
    for (ConsentType key : keys)
    {
      Boolean this_value = (Boolean)consentMap.get(key);
      Boolean that_value = (Boolean)other.consentMap.get(key);

      Boolean from = Boolean.valueOf(false);
      if ((this_value == from) && (that_value != from))
        return true;
    }
    return false;
  }

  @Override
  public final int hashCode()
  {
    // Walks every type in enum order using the same 0/1/2 encoding as equals, so equal settings give
    // equal hashes.
    int hash = 17 * source;
    for (ConsentType key : ConsentType.values()) {
      Boolean value = (Boolean)consentMap.get(key);
      hash = hash * 31 + (value == null ? 0 : value.booleanValue() ? 1 : 2);
    }

    return hash;
  }

  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder("settings: source=");
    builder.append(source);
    // Writes each type by enum name as granted, denied or uninitialized, e.g. "settings:
    // source=100, AD_STORAGE=uninitialized, ...".
    for (ConsentType key : ConsentType.values())
    {
      builder.append(", ");
      builder.append(key.name());
      builder.append("=");

      Boolean value = (Boolean)consentMap.get(key);
      if (value == null)
        builder.append("uninitialized");
      else
        builder.append(value.booleanValue() ? "granted" : "denied");
    }

    return builder.toString();
  }
}
