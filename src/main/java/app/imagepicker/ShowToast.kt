/*
 * Event that carries toast text; toString prints it as "Toast".
 */
package app.imagepicker

public data class ShowToast(
  public val toast: String,
) : ImagePickerEvent() {
  override fun toString(): String = "Toast(toast=$toast)"
}
