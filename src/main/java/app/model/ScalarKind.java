/*
 * Two shared ScalarKind constants, both built with 6 through ScalarKindBase.
 */
package app.model;

public final class ScalarKind extends ScalarKindBase {

    public static final ScalarKind Primary = new ScalarKind( 6 );
    public static final ScalarKind Secondary = new ScalarKind( 6 );

    public ScalarKind(int i) {
        super( i );
    }

}
