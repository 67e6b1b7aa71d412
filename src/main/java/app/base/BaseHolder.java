/*
 * Abstract base type that adds no members of its own to UiHelpers.
 */
package app.base;

import app.ui.helpers.UiHelpers;

public abstract class BaseHolder extends UiHelpers {
}
