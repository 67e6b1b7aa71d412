/*
 * Immutable holder for one value of any type, printed as [Result: <Value: x>]; a null value prints
 * as null.
 */
package app.camera2;

public final class ResultWrapper<T> {
    public final T value;

    public ResultWrapper(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuilder valueString = new StringBuilder();
        valueString.append("Value: ");
        valueString.append(value);
        valueString.append("");
        return "[Result: <" + valueString + ">]";
    }
}
