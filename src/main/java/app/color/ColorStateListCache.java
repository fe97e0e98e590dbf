/*
 * Caches ColorStateLists per context and resource id. A WeakHashMap keyed by the context holds a
 * SparseArray of entries, and each entry records the list with the configuration and theme it was
 * resolved under.
 */
package app.color;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.SparseArray;

import java.util.WeakHashMap;

public abstract class ColorStateListCache {
    public static final ThreadLocal typedValue = new ThreadLocal();
    public static final WeakHashMap cache = new WeakHashMap(0);
    public static final Object cacheLock = new Object();

    public static void addColorStateList(ThemedContext context, int resId, ColorStateList csl, Resources.Theme theme) {
        // All changes hold cacheLock because neither WeakHashMap nor SparseArray is thread-safe,
        // and the per-context array is created on the first add for that context.
        synchronized (cacheLock) {
            WeakHashMap weakHashMap = cache;
            SparseArray sparseArray = (SparseArray) weakHashMap.get(context);
            if (sparseArray == null) {
                sparseArray = new SparseArray();
                weakHashMap.put(context, sparseArray);
            }
            // If resId is already present, SparseArray.append replaces that entry rather than
            // adding a second one.
            sparseArray.append(resId, new ColorStateListEntry(csl, context.resources.getConfiguration(), theme));
        }
    }
}
