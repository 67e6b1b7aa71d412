/*
 * Event that carries a replacement list for the filtered images.
 */
package app.imagepicker

public data class UpdateFilterImage(
  public val image: List<Any>,
) : ImagePickerEvent()
