/*
 * Interface declaring a no-argument method returning e_2 and a method building an f_2 from two
 * vb.b_2 values and a vb.e_2 owner.
 */
package Xb;

public interface g_2 {
    e_2 a();

    f_2 b(vb.b_2 left, vb.b_2 right, vb.e_2 owner);
}
