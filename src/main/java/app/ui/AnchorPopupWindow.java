/*
 * Popup window tied to an activity's content view. The constructor makes it focusable and
 * touchable outside, sets a background drawable so outside touches are delivered, and installs a
 * PopupDismissTouchListener on the content view. It also converts the padding and width from dp to
 * pixels and stores the screen size for later positioning.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.outdoor.ui.OutdoorHistoryItemListener;

import java.util.ArrayList;

public final class AnchorPopupWindow extends PopupWindow {
    public LinearLayout container;
    public final Context context;
    public final int paddingPx;
    public final int popupWidth;
    public final View rootView;
    public final Point screenSize;
    public int anchorX;
    public int anchorY;
    public int offsetX;
    public int offsetY;
    public final ArrayList items;
    public OutdoorHistoryItemListener callback;

    public AnchorPopupWindow(Activity context) {
        super(context);
        View decorView = context.findViewById(android.R.id.content);

        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        decorView.setOnTouchListener(new PopupDismissTouchListener(1, this));

        this.context = context;
        rootView = decorView;
        // Converts 10 dp and 120 dp to pixels, rounding by adding 0.5 before truncating. For
        // example, density 2.0 gives 20 and 240.
        paddingPx = (int) ((10 * context.getResources().getDisplayMetrics().density) + 0.5f);
        popupWidth = (int) ((120 * context.getResources().getDisplayMetrics().density) + 0.5f);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The screen size comes from the display metrics at construction time, so a later rotation
        // does not update it.
        screenSize = new Point(metrics.widthPixels, metrics.heightPixels);

        items = new ArrayList();
    }
}
