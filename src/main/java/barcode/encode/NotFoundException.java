package barcode.encode;

/**
 * Thrown when a barcode was not found in the image.
 */
public final class NotFoundException extends ReaderException {

  /**
   * One shared instance is thrown everywhere, so no per-failure state or trace is ever recorded.
   */
  public static final NotFoundException INSTANCE = new NotFoundException();
  static {
    // Empty trace array, because fillInStackTrace never captures one.
    INSTANCE.setStackTrace(ReaderException.NO_TRACE);
  }
}
