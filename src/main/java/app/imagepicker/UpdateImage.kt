/*
 * Event that carries a replacement list for the full image list.
 */
package app.imagepicker

public data class UpdateImage(
  public val image: List<Any>,
) : ImagePickerEvent()
