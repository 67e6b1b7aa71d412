/*
 * Captures the arguments of one LabeledItem call so that the call can be repeated later through
 * the two-argument callback interface.
 */
package app.ui.compose;

import components.ContentComposables;

import Ta.C_2;

import gb.a_2;
import gb.n_2;

import H0.d_2;

import z0.p_2;

public final class ContentWrapper implements n_2 {
    public final n_2 trailingContent;
    public final boolean selected;
    public final a_2 onClick;
    public final n_2 content;
    public final String label;
    public final int changed;
    public final int mask;

    /**
     * content arrives as a d_2 but is stored as n_2. invoke casts it back, which holds because
     * this constructor is the only writer of the final field.
     */
    public ContentWrapper(String label, boolean selected, a_2 onClick, d_2 content, n_2 trailingContent, int changed, int mask) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.content = content;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.mask = mask;
    }

    // Re-runs the composable with the captured arguments when it is recomposed.
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        ((Integer) changedObject).getClass();
        // The stored changed flags are ORed with 1 before conversion; with changed 4, the
        // conversion receives 5.
        ContentComposables.LabeledItem(this.label, this.selected, this.onClick, (d_2) this.content, this.trailingContent, composer, z0.d_2.b0(this.changed | 1), this.mask);
        return C_2.a;
    }
}
