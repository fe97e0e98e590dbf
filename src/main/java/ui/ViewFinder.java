package ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * View look-up by id (as a view binding does it), resource getters and two small helpers
 * the screens share.
 */
public class ViewFinder {

    /** Shortest time between two accepted clicks. */
    private static final long CLICK_INTERVAL = 800;

    private static long lastClickTime;

    public ViewFinder() {}

    /** The first view below (or at) root with this id, or null. */
    public static View findChildViewById(View root, int id) {
        if (root == null) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View view = findChildViewById(group.getChildAt(i), id);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, int id) {
        return (T) findChildViewById(root, id);
    }

    public static View findRequiredView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findChildView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /** True when the previous accepted click was less than CLICK_INTERVAL ago. */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static boolean isTracing() {
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }
}
