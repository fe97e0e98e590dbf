/*
 * Each option row of the dialog gets its own listener that knows its row, the full row array and
 * its index. The listeners share SportUtils.selectedIndex, so a click can find and clear the row
 * that was chosen before.
 */
package callbacks;

import android.view.View;
import android.widget.LinearLayout;

import com.wellevo.j_style.R;

import accessibility.SportUtils;
import app.activity.listeners.CallbackHandler;

/**
 * One option of the camera's flash-mode dialog: highlights the chosen item, applies its flash mode
 * and closes the dialog.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final CallbackHandler callbackHandler;
    public final LinearLayout[] items;
    public final LinearLayout self;
    public final int index;

    public OptionClickListener(CallbackHandler callbackHandler, LinearLayout[] items, LinearLayout self, int index) {
        this.callbackHandler = callbackHandler;
        this.items = items;
        this.self = self;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // SportUtils.selectedIndex must already be a valid index into items, or this throws; it
        // still points at the previous choice here, which is why the index is updated only after.
        items[SportUtils.selectedIndex].setBackgroundResource(0);
        self.setBackgroundResource(R.drawable.dialog_camera_item_bg);
        SportUtils.selectedIndex = index;
        callbackHandler.applyFlashMode(index);
        // SportUtils.dialog must be set before any click, since it is dismissed without a null
        // check.
        SportUtils.dialog.dismiss();
    }
}
