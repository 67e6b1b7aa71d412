/*
 * Resolves a hash key together with a secret to a key string.
 */
package app.consent;

public interface PairResolver
{
  String resolveKey(String hashKey, String secret);
}
