package barcode.encode;

import java.util.EnumMap;

import barcode.common.BarcodeMatrix;

/**
 * The base class for all objects which encode/generate a barcode image.
 */
public interface Writer {

  /**
   * Encode a barcode.
   *
   * @param contents The contents to encode in the barcode
   * @param width The preferred width in pixels
   * @param hints Additional parameters to supply to the encoder
   * @return {@link BarcodeMatrix} representing encoded barcode image
   */
  BarcodeMatrix encode(String contents,
                   int width, EnumMap hints);

}
