/*
 * Empty abstract parent of update messages such as UpdateLoading and UpdateDeleted.
 */
package app.gallery;

public abstract class UiUpdate {
}
