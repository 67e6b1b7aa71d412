/*
 * Function object whose invoke casts its argument to vb.c_2 and returns it. Both kind values give
 * the same result.
 */
package Xb;

public final class j_2 implements gb.k {
    public final int a;

    public j_2(int kind) {
        a = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (a) {
            case 0:
                return (vb.c_2) o;
            default:
                return (vb.c_2) o;
        }
    }
}
