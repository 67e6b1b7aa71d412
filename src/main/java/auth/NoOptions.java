/*
 * Stateless options value for the e_2 api with a shared INSTANCE; two NoOptions are compared by
 * type and M_2.m, and all of them hash alike.
 */
package auth;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.internal.M_2;

import java.util.Arrays;

public final class NoOptions implements e_2 {
    public static final NoOptions INSTANCE = new NoOptions();

    public NoOptions() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoOptions)) {
            return false;
        }
        ((NoOptions) obj).getClass();
        // After the type check the result rests only on M_2.m applied to null pairs, so it cannot
        // differ between two NoOptions.
        return M_2.m(null, null) && M_2.m(null, null) && M_2.m(null, null) && M_2.m(null, null) && M_2.m(null, null);
    }

    @Override
    public final int hashCode() {
        // The array holds only constants, so every instance yields the same hash code.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
