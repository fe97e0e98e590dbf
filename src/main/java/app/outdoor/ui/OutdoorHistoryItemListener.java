/*
 * Handles taps on the outdoor history list of the given activity. A short tap opens the trajectory
 * screen for the record at the tapped position, passing it as a Serializable extra under
 * "total_location_info". A long press stores the position in the activity's viewState. It then
 * shows the activity's menu popup at the last touch point in touchPoint, choosing a corner and
 * animation so the popup stays on screen. Both handlers read the activity's fields at call time,
 * so menuPopup and touchPoint must already be set for a long press to show anything.
 */
package app.outdoor.ui;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.outdoor.OutdoorHistoryActivity;
import com.wellevo.j_style.activitys.outdoor.OutdoorTrajectoryActivity;

import java.io.Serializable;

import app.ui.AnchorPopupWindow;
import checks.NullChecks;

public final class OutdoorHistoryItemListener implements OnItemClickListener, OnItemLongClickListener {
    public final OutdoorHistoryActivity activity;

    public OutdoorHistoryItemListener(OutdoorHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * The position indexes locations directly, so the adapter's rows must line up one-to-one with
     * that list; an out-of-range position throws from get.
     */
    @Override
    public void onItemClick(BaseQuickAdapter it, View vv, int pos) {
        final int i = OutdoorHistoryActivity.DEFAULT_FLAG;
        OutdoorHistoryActivity outdoorHistoryActivity = this.activity;
        NullChecks.checkParameterNotNull("this$0", outdoorHistoryActivity);
        Intent intent = new Intent(outdoorHistoryActivity, OutdoorTrajectoryActivity.class);
        intent.putExtra("total_location_info", (Serializable) outdoorHistoryActivity.locations.get(pos));
        outdoorHistoryActivity.startActivity(intent);
    }

    /**
     * Every path returns false, whether or not the popup was shown.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter it, View vv, int pos) {
        final int i = OutdoorHistoryActivity.DEFAULT_FLAG;
        OutdoorHistoryActivity outdoorHistoryActivity = this.activity;
        NullChecks.checkParameterNotNull("this$0", outdoorHistoryActivity);
        AnchorPopupWindow anchorPopupWindow = outdoorHistoryActivity.menuPopup;
        // Without a popup or a recorded touch point the press does nothing, and viewState keeps
        // its old value.
        if (anchorPopupWindow == null) {
            return false;
        }
        Point point = outdoorHistoryActivity.touchPoint;
        if (point == null) {
            return false;
        }
        // viewState and the offsets are updated before the isShowing check, so a press while the
        // menu is open changes the stored row and offsets without moving the visible popup.
        outdoorHistoryActivity.viewState = pos;
        anchorPopupWindow.offsetX = point.x;
        anchorPopupWindow.offsetY = point.y;
        if (anchorPopupWindow.isShowing()) {
            return false;
        }
        // The BitmapDrawable background is set only on API levels below 21.
        if (Build.VERSION.SDK_INT < 21) {
            anchorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        int xOff = anchorPopupWindow.offsetX;
        Point point3 = anchorPopupWindow.screenSize;
        int i2 = point3.x;
        // Pick the popup corner and animation by the screen quadrant of the touch
        if (xOff <= i2 / 2) {
            int m = anchorPopupWindow.paddingPx;
            // When offsetY plus anchorY reaches the screen height, the popup goes above the touch
            // at y = offsetY - anchorY - paddingPx. Example with a 1920-high screen, anchorY 300
            // and padding 20: a touch at y 1700 gives 2000 >= 1920, so y = 1380; a touch at y 600
            // stays below, at 620.
            if (anchorPopupWindow.offsetY + anchorPopupWindow.anchorY >= point3.y) {
                anchorPopupWindow.setAnimationStyle(R.style.Animation_bottom_left);
                anchorPopupWindow.showAtLocation(anchorPopupWindow.rootView, 8388659, anchorPopupWindow.offsetX, (anchorPopupWindow.offsetY - anchorPopupWindow.anchorY) - m);
                return false;
            }
            anchorPopupWindow.setAnimationStyle(R.style.Animation_top_left);
            anchorPopupWindow.showAtLocation(anchorPopupWindow.rootView, 8388659, anchorPopupWindow.offsetX, anchorPopupWindow.offsetY + m);
            return false;
        }
        // Right half: x is moved left by anchorX instead of starting at the touch. For example,
        // with width 1080, a touch at x 800 (past 540) and anchorX 400 gives x = 400.
        int m2 = anchorPopupWindow.paddingPx;
        if (anchorPopupWindow.offsetY + anchorPopupWindow.anchorY >= point3.y) {
            anchorPopupWindow.setAnimationStyle(R.style.Animation_bottom_right);
            anchorPopupWindow.showAtLocation(anchorPopupWindow.rootView, 8388659, anchorPopupWindow.offsetX - anchorPopupWindow.anchorX, (anchorPopupWindow.offsetY - anchorPopupWindow.anchorY) - m2);
            return false;
        }
        anchorPopupWindow.setAnimationStyle(R.style.Animation_top_right);
        anchorPopupWindow.showAtLocation(anchorPopupWindow.rootView, 8388659, anchorPopupWindow.offsetX - anchorPopupWindow.anchorX, anchorPopupWindow.offsetY + m2);
        return false;
    }

}
