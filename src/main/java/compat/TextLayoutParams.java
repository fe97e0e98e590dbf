/*
 * Holds the settings that decide how text is measured and laid out: a paint, a direction
 * heuristic, a break strategy and a hyphenation frequency, and gives them value semantics. Objects
 * are built from raw values or from a platform PrecomputedText.Params. equals, hashCode and
 * toString read attributes from the stored paint and choose which ones by API level. The paint is
 * stored as given, so later changes to it show up in all three.
 */
package compat;

import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;


import java.util.Objects;

public final class TextLayoutParams {

	public final int breakStrategy;
	public final int hyphenationFrequency;
	public final TextPaint paint;
	public final TextDirectionHeuristic textDirection;

	public TextLayoutParams(TextPaint paint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
		if (Build.VERSION.SDK_INT >= 29)
			new PrecomputedText.Params.Builder(paint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirection).build();
		this.paint = paint;
		this.textDirection = textDirection;
		this.breakStrategy = breakStrategy;
		this.hyphenationFrequency = hyphenationFrequency;
	}

	/**
	 * Copies the four values out of an existing platform parameter object, so instances built
	 * either way compare by the same rules.
	 */
	public TextLayoutParams(PrecomputedText.Params params) {
		paint = params.getTextPaint();
		textDirection = params.getTextDirection();
		breakStrategy = params.getBreakStrategy();
		hyphenationFrequency = params.getHyphenationFrequency();
	}

	public final boolean equals(Object obj) {
		boolean flag = true;
		if (obj == this)
			return true;
		while (!(obj instanceof TextLayoutParams)) {
			return false;
		}
		TextLayoutParams other = (TextLayoutParams) obj;
		// Break strategy and hyphenation frequency count only from API 23. On older devices two
		// instances that differ only in them are equal.
		if ((Build.VERSION.SDK_INT >= 23) && ((this.breakStrategy != other.breakStrategy) || (this.hyphenationFrequency != other.hyphenationFrequency))) {
			return false;
		}
		// Size, scale, skew and flags are compared as exact floats and ints. Letter spacing, font
		// feature settings and elegant text height count only from API 21.
		if ((this.paint.getTextSize() != other.paint.getTextSize()) || (this.paint.getTextScaleX() != other.paint.getTextScaleX()) || (this.paint.getTextSkewX() != other.paint.getTextSkewX()) || ((Build.VERSION.SDK_INT >= 21) && ((this.paint.getLetterSpacing() != other.paint.getLetterSpacing()) || (!TextUtils.equals(this.paint.getFontFeatureSettings(), other.paint.getFontFeatureSettings())) || (this.paint.isElegantTextHeight() != other.paint.isElegantTextHeight()))) || (this.paint.getFlags() != other.paint.getFlags())) {
			return false;
		}
		// From API 24 the whole locale list is compared, null-safe. Before that only the single
		// text locale is compared, and it must not be null here.
		if (Build.VERSION.SDK_INT >= 24) {
			if (!Objects.equals(other.paint.getTextLocales(), this.paint.getTextLocales())) {
				return false;
			}
		} else {
			if (!this.paint.getTextLocale().equals(other.paint.getTextLocale())) {
				return false;
			}
		}
		// Two null typefaces match; otherwise typeface equals decides.
		if (this.paint.getTypeface() == null) {
			if (other.paint.getTypeface() != null) {
				return false;
			}
		} else if (!this.paint.getTypeface().equals(other.paint.getTypeface())) {
			return false;
		}
		// The direction heuristic is compared by identity, not by equals.
		if (this.textDirection != other.textDirection) {
			flag = false;
		}
		return flag;
	}

	/**
	 * Hashes paint size, scale, skew, flags, locale and typeface, plus direction, break strategy
	 * and hyphenation frequency. From API 21 it adds letter spacing and elegant height, and from
	 * API 24 it uses the locale list instead of the single locale. Font feature settings are
	 * compared by equals but never hashed.
	 */
	public final int hashCode() {
		if (Build.VERSION.SDK_INT >= 24) {
			return Objects.hash(new Object[]{Float.valueOf(this.paint.getTextSize()), Float.valueOf(this.paint.getTextScaleX()), Float.valueOf(this.paint.getTextSkewX()), Float.valueOf(this.paint.getLetterSpacing()), Integer.valueOf(this.paint.getFlags()), this.paint.getTextLocales(), this.paint.getTypeface(), Boolean.valueOf(this.paint.isElegantTextHeight()), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency)});
		}
		if (Build.VERSION.SDK_INT >= 21) {
			return Objects.hash(new Object[]{Float.valueOf(this.paint.getTextSize()), Float.valueOf(this.paint.getTextScaleX()), Float.valueOf(this.paint.getTextSkewX()), Float.valueOf(this.paint.getLetterSpacing()), Integer.valueOf(this.paint.getFlags()), this.paint.getTextLocale(), this.paint.getTypeface(), Boolean.valueOf(this.paint.isElegantTextHeight()), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency)});
		}
		return Objects.hash(new Object[]{Float.valueOf(this.paint.getTextSize()), Float.valueOf(this.paint.getTextScaleX()), Float.valueOf(this.paint.getTextSkewX()), Integer.valueOf(this.paint.getFlags()), this.paint.getTextLocale(), this.paint.getTypeface(), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency)});
	}

	/**
	 * Builds a brace-wrapped, comma-separated list of name=value pairs. It adds letter spacing and
	 * elegant height from API 21, the locale list in place of the single locale from 24, and font
	 * variation settings from 26. Flags and font feature settings are not printed.
	 */
	public final String toString() {
		StringBuilder builder = new StringBuilder("{");
		builder.append("textSize=" + this.paint.getTextSize());
		builder.append(", textScaleX=" + this.paint.getTextScaleX());
		builder.append(", textSkewX=" + this.paint.getTextSkewX());
		if (Build.VERSION.SDK_INT >= 21) {
			builder.append(", letterSpacing=" + this.paint.getLetterSpacing());
			builder.append(", elegantTextHeight=" + this.paint.isElegantTextHeight());
		}
		if (Build.VERSION.SDK_INT >= 24) {
			builder.append(", textLocale=" + this.paint.getTextLocales());
		} else {
			builder.append(", textLocale=" + this.paint.getTextLocale());
		}
		builder.append(", typeface=" + this.paint.getTypeface());
		if (Build.VERSION.SDK_INT >= 26) {
			builder.append(", variationSettings=" + this.paint.getFontVariationSettings());
		}
		builder.append(", textDir=" + this.textDirection);
		builder.append(", breakStrategy=" + this.breakStrategy);
		builder.append(", hyphenationFrequency=" + this.hyphenationFrequency);
		builder.append("}");
		return builder.toString();
	}
}
