/*
 * Declares an abstract base type that has no members and no behavior.
 */
package app.ui.compose;

public abstract class AbstractUi {
}
