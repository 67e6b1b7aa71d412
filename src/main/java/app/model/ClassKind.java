/*
 * Declares nine shared ClassKind constants, each passed up through ClassKindBase to
 * PainterResources. All receive the same argument, 6, so the constructor arguments alone do not
 * tell them apart.
 */
package app.model;

public final class ClassKind extends ClassKindBase {

    public static final ClassKind Alpha = new ClassKind( 6 );
    public static final ClassKind Beta = new ClassKind( 6 );
    public static final ClassKind Gamma = new ClassKind( 6 );
    public static final ClassKind Delta = new ClassKind( 6 );
    public static final ClassKind Epsilon = new ClassKind( 6 );
    public static final ClassKind Zeta = new ClassKind( 6 );
    public static final ClassKind Eta = new ClassKind( 6 );
    public static final ClassKind Theta = new ClassKind( 6 );
    public static final ClassKind Iota = new ClassKind( 6 );

    public ClassKind(int i) {
        super( i );
    }

}
