/*
 * Declares a final subclass of i_2 that adds no fields or methods.
 */
package app.ui.compose;

import A5.i_2;

public final class EmptyContent extends i_2 {
}
