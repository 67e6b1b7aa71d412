package barcode.encode;

/**
 * The general exception class thrown when something goes wrong during decoding of a barcode.
 */
@SuppressWarnings("serial")
public abstract class ReaderException extends Exception {

  // true when running inside the Surefire test harness
  public static final boolean isStackTrace =
      System.getProperty("surefire.test.class.path") != null;
  /**
   * Shared zero-length trace for subclasses that reuse a single instance.
   */
  public static final StackTraceElement[] NO_TRACE = new StackTraceElement[0];

  // stack traces are never filled in
  @Override
  public final synchronized Throwable fillInStackTrace() {
    // Skipping stack capture keeps constructing these exceptions cheap when decoding fails often.
    return null;
  }
}
