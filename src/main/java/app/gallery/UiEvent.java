/*
 * Empty abstract type; it declares no fields or methods.
 */
package app.gallery;

public abstract class UiEvent {
}
