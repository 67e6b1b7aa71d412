/*
 * Package-private marker type passed to MapBuilder.getEntryPoint by ViewModelFactory.create to
 * find the activity's entry point.
 */
package app.di;

interface ViewModelHolder {
}
