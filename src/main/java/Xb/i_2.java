/*
 * Comparator with two modes picked by the int given at construction. Mode 0 orders vb.j_2
 * declarations by the rank from a(), then by name, and the shared instance b uses it. Any other
 * mode compares two vb.e_2 values by applying u5.j_2.i to what bc.e_2.g(...).b() returns for each.
 */
package Xb;

import java.util.Comparator;

import jc.r_2;

import vb.K_2;
import vb.s_2;

public final class i_2 implements Comparator {
    public static final i_2 b = new i_2(0);
    public final int a;

    public i_2(int mode) {
        a = mode;
    }

    // Sort priority of a declaration; declarations with a higher value sort first.
    public static int a(vb.j_2 descriptor) {
        if (d_2.m(descriptor)) {
            return 8;
        }
        if (descriptor instanceof vb.i_2) {
            return 7;
        }
        if (descriptor instanceof K_2) {
            // An n0() of null ranks one higher, so a K_2 with null n0() scores 6 and one without
            // scores 5. The s_2 branch below does the same with 4 and 3.
            if (((K_2) descriptor).n0() == null) {
                return 6;
            }
            return 5;
        }
        if (descriptor instanceof s_2) {
            if (((s_2) descriptor).n0() == null) {
                return 4;
            }
            return 3;
        }
        if (descriptor instanceof vb.e_2) {
            return 2;
        }
        if (descriptor instanceof r_2) {
            return 1;
        }
        return 0;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (a) {
            case 0:
                {
                    vb.j_2 first = (vb.j_2) left;
                    vb.j_2 second = (vb.j_2) right;
                    // Second minus first, so the higher rank sorts first: a vb.i_2 (7) against a
                    // vb.e_2 (2) gives 2 - 7 = -5. Ranks stay within 0 to 8, so the subtraction
                    // cannot overflow.
                    int rankDifference = a(second) - a(first);
                    int fallback = 0;
                    Integer result;
                    if (rankDifference != 0) {
                        result = rankDifference;
                    } else if (d_2.n(first, 4) && d_2.n(second, 4)) {
                        result = 0;
                    } else {
                        Ub.f_2 firstName = first.getName();
                        Ub.f_2 secondName = second.getName();
                        int compareTo = firstName.a.compareTo(secondName.a);
                        if (compareTo != 0) {
                            result = compareTo;
                        } else {
                            // Equal names leave result null, and the return below turns that into
                            // the fallback 0.
                            result = null;
                        }
                    }
                    return result != null ? result.intValue() : fallback;
                }
            default:
                // Any mode other than 0 comes here, so both arguments must be vb.e_2 or the cast
                // throws.
                return u5.j_2.i(bc.e_2.g((vb.e_2) left).b(), bc.e_2.g((vb.e_2) right).b());
        }
    }
}
