package barcode.encode;

/**
 * Hints that encoding operations can employ.
 */
public enum EncodeHint {

    /**
     * Level of error correction to use, if applicable.
     */
    ERROR_CORRECTION,

    /**
     * Specifies what character encoding to use where applicable.
     **/
    CHARACTER_SET,

    /**
     * Specifies the symbol shape to use for Data Matrix.
     **/
    DATA_MATRIX_SHAPE,

    /**
     * Minimum symbol size hint; the value type is set by the encoder that reads it.
     */
    MIN_SIZE,

    /**
     * Maximum symbol size hint, read the same way as MIN_SIZE.
     */
    MAX_SIZE,

    /**
     * Specifies margin, in pixels, to use when generating the barcode.
     **/
    MARGIN,

    /**
     * Specifies whether to use compact mode for PDF417.
     **/
    PDF417_COMPACT,
    /**
     * The following hints carry no description here; each applies only to the format in its name.
     */
    PDF417_COMPACTION,
    PDF417_DIMENSIONS,
    AZTEC_LAYERS,
    QR_VERSION,

    /**
     * Specifies whether the data should be encoded in GS1 format.
     **/
    GS1_FORMAT
  }
