/*
 * Forwards its integer argument unchanged to PainterResources, adding no state.
 */
package app.model;

import app.paint.PainterResources;

public abstract class ClassKindBase extends PainterResources {
    public ClassKindBase(int i) {
        super( i );
    }
}
