/*
 * Empty abstract root that BaseState extends; it declares no members.
 */
package app.gallery;

public abstract class AbstractState {
}
