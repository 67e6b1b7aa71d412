/*
 * Immutable view action carrying one long value, timeInMillis. equals compares that value, and
 * hashCode uses Long.hashCode, which XORs its two 32-bit halves, so 1000 hashes to 1000 and equal
 * values always hash alike.
 */
package app.event;

public final class UpdateSelectedDate extends ViewAction {
    public final long timeInMillis;

    public UpdateSelectedDate(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    @Override
    public final String toString() {
        long millis = this.timeInMillis;
        return "UpdateSelectedDate(timeInMillis=" + millis + ")";
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.timeInMillis);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateSelectedDate)) {
            return false;
        }
        return this.timeInMillis == ((UpdateSelectedDate) other).timeInMillis;
    }
}
