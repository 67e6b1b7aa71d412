/*
 * Forwards its integer argument unchanged to PainterResources, adding no state.
 */
package app.model;

import app.paint.PainterResources;

public abstract class ModifierKindBase extends PainterResources {
    public ModifierKindBase(int i) {
        super( i );
    }
}
