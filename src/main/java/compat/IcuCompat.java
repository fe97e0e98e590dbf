/*
 * Finds the script subtag of a Locale after likely subtags are added, choosing the mechanism by
 * API level. From API 24 it uses ICU4J ULocale, on 21–23 a reflected libcore ICU
 * addLikelySubtags(Locale), and below 21 the reflected string-based addLikelySubtags and
 * getScript. The static block resolves the reflected methods once into the two static fields, and
 * getScript then reads them.
 */
package compat;

import android.icu.util.ULocale;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public abstract class IcuCompat {

	public static Method likelySubtagsMethod = null;

	public static Method scriptMethod = null;

	static {
		// Below API 21 a failed lookup leaves both methods null, so getScript later returns null
		// instead of throwing.
		if (Build.VERSION.SDK_INT < 21) {
			try {
				Class<?> icuClass = Class.forName("libcore.icu.ICU");
				scriptMethod = icuClass.getMethod("getScript", new Class[]{String.class});
				likelySubtagsMethod = icuClass.getMethod("addLikelySubtags",
						new Class[]{String.class});
			} catch (Exception e) {
				scriptMethod = null;
				likelySubtagsMethod = null;
				Log.w("ICUCompat", e);
			}
		} else if (Build.VERSION.SDK_INT < 24) {
			try {
				// On API 21–23 a failure here throws from the static initializer, so the class
				// cannot be used at all.
				likelySubtagsMethod = Class.forName("libcore.icu.ICU").getMethod("addLikelySubtags",
						new Class[]{Locale.class});
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static String getScript(Locale locale) {
		if (Build.VERSION.SDK_INT >= 24) {
			return ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
		} else if (Build.VERSION.SDK_INT >= 21) {
			try {
				Locale taggedLocale = (Locale) likelySubtagsMethod.invoke(null, new Object[]{locale});
				return taggedLocale.getScript();
			} catch (InvocationTargetException | IllegalAccessException e) {
				Log.w("ICUCompat", e);
				// Falls back to the locale's own script, which is an empty string when none was
				// set.
				return locale.getScript();
			}
		}
		String localeName = locale.toString();
		String script = null;
		Object taggedName = localeName;
		Method addSubtagsMethod = likelySubtagsMethod;
		if (addSubtagsMethod != null) {
			try {
				taggedName = (String) addSubtagsMethod.invoke(null, new Object[]{localeName});
			} catch (IllegalAccessException | InvocationTargetException e) {
				Log.w("ICUCompat", e);
				taggedName = localeName;
			}
		}

		if ((taggedName == null) || (scriptMethod == null)) {
			return null;
		}

		try {
			Method getScriptMethod = scriptMethod;
			String result = script;
			if (getScriptMethod != null) {
				result = (String) getScriptMethod.invoke(null, new Object[]{taggedName});
			}
			return result;
		} catch (IllegalAccessException | InvocationTargetException e) {
			Log.w("ICUCompat", e);
		}
		return null;
	}
}
