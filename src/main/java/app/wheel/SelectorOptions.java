/*
 * Immutable value holding two flags, a packed color, a width and an alpha, which are compared,
 * hashed and printed field by field. withSelectEffectEnabled derives a new instance from an
 * existing one instead of changing it.
 */
package app.wheel;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;

import text.ColorFormatting;

import util.CompositionHelpers;

public final class SelectorOptions {
	public final boolean enabled;
	public final boolean selectEffectEnabled;
	/**
	 * A packed long as built by ColorKt.Color; equals compares its raw bits.
	 */
	public final long color;
	public final float width;
	public final float alpha;

	public SelectorOptions() {
		// Defaults: both flags on, black at 0.7 alpha, width 0.5 and alpha 0.5.
		this(true, true, ColorKt.Color(0f, 0f, 0f, 0.7f, ColorSpaces.INSTANCE.getSrgb()), 0.5f, 0.5f);
	}

	public SelectorOptions(boolean enabled, boolean selectEffectEnabled, long color, float width, float alpha) {
		this.enabled = enabled;
		this.selectEffectEnabled = selectEffectEnabled;
		this.color = color;
		this.width = width;
		this.alpha = alpha;
	}

	// Copies the options with the selector itself turned off.
	public static SelectorOptions withSelectEffectEnabled(SelectorOptions old, boolean enabled) {
		// The enabled argument sets selectEffectEnabled, while color, width and alpha are copied
		// from old.
		return new SelectorOptions(false, enabled, old.color, old.width, old.alpha);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof SelectorOptions)) {
			return false;
		} else {
			SelectorOptions that = (SelectorOptions) other;
			if (this.enabled != that.enabled) {
				return false;
			} else if (this.selectEffectEnabled != that.selectEffectEnabled) {
				return false;
			} else if (this.color != that.color) {
				return false;
			} else if (Float.compare(this.width, that.width) != 0) {
				return false;
			} else {
				return Float.compare(this.alpha, that.alpha) == 0;
			}
		}
	}

	@Override
	public final int hashCode() {
		// Seeds the hash with Boolean.hashCode(enabled) times 31, then passes selectEffectEnabled,
		// color and width with 31 through the CompositionHelpers helpers in that order, and adds
		// Float.hashCode(alpha) last.
		return Float.hashCode(alpha) + CompositionHelpers.hashFloat(
			width, CompositionHelpers.hashLong(
				CompositionHelpers.hashBoolean(Boolean.hashCode(enabled) * 31, 31, selectEffectEnabled), color, 31
			), 31
		);
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("SelectorOptions(enabled=");
		builder.append(enabled);
		builder.append(", selectEffectEnabled=");
		builder.append(selectEffectEnabled);
		builder.append(", color=");
		// The width label is handed to appendColor with the builder instead of being appended
		// here. A NaN width prints as Dp.Unspecified, and any other width prints as its value with
		// a .dp suffix, such as 0.5.dp.
		ColorFormatting.appendColor(color, ", width=", builder);
		builder.append(Float.isNaN(width) ? "Dp.Unspecified" : width + ".dp");
		builder.append(", alpha=");
		builder.append(alpha);
		builder.append(')');
		return builder.toString();
	}
}
