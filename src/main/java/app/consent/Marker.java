/*
 * Declares an empty interface with no methods or behaviour of its own.
 */
package app.consent;

public interface Marker {
}
