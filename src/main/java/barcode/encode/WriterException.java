package barcode.encode;

/**
 * A base class which covers the range of exceptions which may occur when encoding a barcode using
 * the Writer framework.
 */
@SuppressWarnings("serial")
public final class WriterException extends Exception {

  /**
   * Each constructor only forwards to the matching Exception constructor.
   */
  public WriterException() {
    super();
  }

  public WriterException(String message) {
      super(message);
  }

  /**
   * Wraps a lower-level failure so callers can inspect its cause.
   */
  public WriterException(Throwable cause) {
      super(cause);
  }
}
