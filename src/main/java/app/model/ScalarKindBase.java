/*
 * Passes its integer argument straight to PainterResources, adding no state.
 */
package app.model;

import app.paint.PainterResources;

public abstract class ScalarKindBase extends PainterResources {
    public ScalarKindBase(int i) {
        super( i );
    }
}
