/*
 * Stateless UI update in which every instance equals every other, the hash is fixed, and the text
 * reads as UpdateLoading.
 */
package app.event;

// Loading update that always carries isLoading = false
public final class UpdateLoading2 extends UiUpdate {

    @Override
    public boolean equals(Object other) {

        if (this == other) return true;

        if (!(other instanceof UpdateLoading2)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Always 1237, which keeps the hash consistent with all instances being equal.
        return Boolean.hashCode(false);
    }

    @Override
    public String toString() {
        return "UpdateLoading(isLoading=false)";
    }
}
