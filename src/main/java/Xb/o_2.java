/*
 * Holds one shared v_2 constant, built from the label "ResolutionAnchorProvider" and 5.
 */
package Xb;

import B2.v_2;

public abstract class o_2 {
    public static final v_2 a = new v_2("ResolutionAnchorProvider", 5);
}
