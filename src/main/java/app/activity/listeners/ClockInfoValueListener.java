/*
 * Parses text typed into a value input and stores it on the clock-info activity. Mode 0 writes the
 * hour field, and any other mode writes the minute field.
 */
package app.activity.listeners;

import checks.NullChecks;
import app.widget.ValueInputListener;
import com.wellevo.j_style.activitys.ClockInfoActivity;

public final class ClockInfoValueListener implements ValueInputListener {
    public final int mode;
    public final ClockInfoActivity activity;

    public ClockInfoValueListener(ClockInfoActivity clockInfoActivity, int i) {
        this.mode = i;
        this.activity = clockInfoActivity;
    }

    @Override
    public final void onInput(String str) {
        ClockInfoActivity clockInfoActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i2 = ClockInfoActivity.INITIAL_VALUE;
                NullChecks.checkParameter("this$0", clockInfoActivity);
                NullChecks.checkNotNull(str);
                // Integer.parseInt throws NumberFormatException for text such as "" or "7a", and
                // the field keeps its old value; a valid entry like "09" stores 9, replacing any
                // earlier value.
                clockInfoActivity.hour = Integer.parseInt(str);
                return;
            default:
                int i3 = ClockInfoActivity.INITIAL_VALUE;
                NullChecks.checkParameter("this$0", clockInfoActivity);
                NullChecks.checkNotNull(str);
                clockInfoActivity.minute = Integer.parseInt(str);
                return;
        }
    }
}
