/*
 * An empty abstract base type with no fields or methods, usable only through subclasses.
 */
package app.auth.ui;

public abstract class UiEvent {}
