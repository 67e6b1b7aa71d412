/*
 * Empty abstract base type; LoadingFalseMessage extends it and adds value equality.
 */
package app.album;

public abstract class UpdateState {}
