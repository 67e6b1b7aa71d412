/*
 * Immutable value of an icon int, a text int and a comingSoon flag, with equality and hashing over
 * all three fields.
 */
package app.subscription;

public final class BenefitItem {
    public final int icon;
    public final int text;
    public final boolean comingSoon;

    public BenefitItem(int icon, int text, boolean comingSoon) {
        this.icon = icon;
        this.text = text;
        this.comingSoon = comingSoon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BenefitItem)) {
            return false;
        }
        BenefitItem benefitItem = (BenefitItem) obj;
        if (this.icon != benefitItem.icon) {
            return false;
        }
        if (this.text != benefitItem.text) {
            return false;
        }
        return this.comingSoon == benefitItem.comingSoon;
    }

    @Override
    public final int hashCode() {
        // Computes (icon * 31 + text) * 31 + Boolean.hashCode(comingSoon); for icon 1, text 2 and
        // false this is 33 * 31 + 1237 = 2260, while true adds 1231 instead.
        return Boolean.hashCode(this.comingSoon) + (Integer.hashCode(this.icon) * 31 + Integer.hashCode(this.text)) * 31;
    }

    @Override
    public final String toString() {
        return "BenefitItem(icon=" + this.icon + ", text=" + this.text + ", comingSoon=" + this.comingSoon + ")";
    }
}
