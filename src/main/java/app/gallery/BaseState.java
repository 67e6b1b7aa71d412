/*
 * Abstract layer over AbstractState that adds no members.
 */
package app.gallery;

public abstract class BaseState extends AbstractState {
}
