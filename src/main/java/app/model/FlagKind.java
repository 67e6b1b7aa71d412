/*
 * Two shared FlagKind constants, both built with 6, extending PainterResources with no
 * intermediate base.
 */
package app.model;

import app.paint.PainterResources;

public final class FlagKind extends PainterResources {

    public static final FlagKind Primary = new FlagKind( 6 );
    public static final FlagKind Secondary = new FlagKind( 6 );

    public FlagKind(int i) {
        super( i );
    }

}
