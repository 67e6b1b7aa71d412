package app.codec;

/**
 * Writes numbers as their unsigned decimal values.
 */
public final class UnsignedWriter extends C7.b_2 {

    /**
     * Chooses between t (quoted) and r (unquoted) output for every number.
     */
    public final boolean quoted;

    /**
     * @param delegate the underlying writer
     * @param quoted whether values are written in quoted form
     */
    public UnsignedWriter(C7.d_2 delegate, boolean quoted) {
        // The 4 is passed to the base writer as given.
        super(delegate, 4);
        this.quoted = quoted;
    }

    /**
     * Writes the given byte as an unsigned decimal number.
     *
     * @param b the byte to write
     */
    @Override
    public void n(byte b) {
        // Masking drops sign extension, so byte -1 writes "255" rather than "-1".
        int unsignedByte = b & 0xFF;
        if (quoted) {
            t(String.valueOf(unsignedByte));
        } else {
            r(String.valueOf(unsignedByte));
        }
    }

    /**
     * Writes the given int as an unsigned decimal number.
     *
     * @param i the integer to write
     */
    @Override
    public void p(int i) {
        // Negative ints print as their two's complement unsigned value, e.g. -1 becomes
        // "4294967295".
        String unsignedInt = Integer.toUnsignedString(i);
        if (quoted) {
            t(unsignedInt);
        } else {
            r(unsignedInt);
        }
    }

    /**
     * Writes the given long as an unsigned decimal number.
     *
     * @param l the long integer to write
     */
    @Override
    public void q(long l) {
        // Covers the full unsigned 64-bit range, e.g. -1 becomes "18446744073709551615".
        String unsignedLong = Long.toUnsignedString(l);
        if (quoted) {
            t(unsignedLong);
        } else {
            r(unsignedLong);
        }
    }

    /**
     * Writes the given short as an unsigned decimal number.
     *
     * @param s the short integer to write
     */
    @Override
    public void s(short s) {
        // Masking to 16 bits makes short -1 write "65535".
        int unsignedShort = s & 0xFFFF;
        if (quoted) {
            t(String.valueOf(unsignedShort));
        } else {
            r(String.valueOf(unsignedShort));
        }
    }
}
