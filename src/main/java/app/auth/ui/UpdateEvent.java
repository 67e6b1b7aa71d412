/*
 * An empty abstract base that UpdateForceLogIn and UpdateLoading extend. It declares nothing
 * itself.
 */
package app.auth.ui;

public abstract class UpdateEvent {}
