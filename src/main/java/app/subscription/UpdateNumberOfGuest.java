/*
 * SubscriptionIntent carrying the guest count to apply; SelectGuestLambda sends it to the view
 * model with the selected item's count.
 */
package app.subscription;

public final class UpdateNumberOfGuest extends SubscriptionIntent {
    public final int numberOfGuest;

    public UpdateNumberOfGuest(int numberOfGuest) {
        this.numberOfGuest = numberOfGuest;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise the other object must be an UpdateNumberOfGuest
        // with the same count.
        if (this != obj) {
            if (!(obj instanceof UpdateNumberOfGuest)) {
                return false;
            }
            UpdateNumberOfGuest updateNumberOfGuest = (UpdateNumberOfGuest) obj;
            if (this.numberOfGuest != updateNumberOfGuest.numberOfGuest) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals the count itself, e.g. 12 for 12 guests.
        return Integer.hashCode(this.numberOfGuest);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateNumberOfGuest(numberOfGuest=");
        return sb.append(this.numberOfGuest).append(")").toString();
    }
}
