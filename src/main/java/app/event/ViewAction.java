/*
 * Stateless base type for view actions such as UpdateNumberOfGuest and UpdateSelectedDate.
 */
package app.event;

public abstract class ViewAction {
}
