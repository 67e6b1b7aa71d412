/*
 * Abstract SubscriptionAction subtype with no members; UiAction, UiEvent and UpdateLoading extend
 * it.
 */
package app.subscription;

public abstract class UiState extends SubscriptionAction {
}
