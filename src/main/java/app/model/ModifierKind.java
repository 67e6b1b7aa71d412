/*
 * Four shared ModifierKind constants, each created with the same argument, 6, and passed through
 * ModifierKindBase to PainterResources.
 */
package app.model;

public final class ModifierKind extends ModifierKindBase {

    public static final ModifierKind Alpha = new ModifierKind( 6 );
    public static final ModifierKind Beta = new ModifierKind( 6 );
    public static final ModifierKind Gamma = new ModifierKind( 6 );
    public static final ModifierKind Delta = new ModifierKind( 6 );

    public ModifierKind(int i) {
        super( i );
    }

}
