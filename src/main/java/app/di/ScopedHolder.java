/*
 * Marker interface that adds no members to ViewModelHolder.
 */
package app.di;

public interface ScopedHolder extends ViewModelHolder {
}
