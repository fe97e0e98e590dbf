/*
 * Serves two click actions chosen by constructor: confirming a time picker, and toggling the
 * leading bit of a clock's binary week string. holder, source and wheel are plain Objects whose
 * real classes depend on type and are cast back in onClick, so each instance must come from the
 * matching constructor. The time branch writes a two-digit hour:minute string into the holder,
 * hands it to the callback and dismisses the dialog. The clock branch edits the ClockInfo, records
 * it on the owning ClockListActivity, and sends it to the band only while the device is connected.
 */
package picker;

import android.app.Dialog;
import android.view.View;

import androidx.emoji2.text.v_2;

import app.device.BleModel;
import app.activity.listeners.CallbackHandler;
import app.device.protocol.BandCommands;

import clock.ClockListAdapter;

import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.ClockListActivity;
import com.wellevo.j_style.entitys.ClockInfo;
import com.wellevo.j_style.views.wheel.WheelView;

import app.bluetooth.ReplySender;

import dialog.DialogHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class PickerClickListener implements View.OnClickListener {
    // 0: time picker confirm, 1: clock week toggle
    public final int type;
    public final Object holder;
    public final Object source;
    public final int offset;
    public final Object wheel;

    public PickerClickListener(v_2 v_2Var, WheelView wheelView, WheelView wheelView2) {
        this.type = 0;
        this.holder = v_2Var;
        this.source = wheelView;
        this.offset = 0;
        this.wheel = wheelView2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.holder;
        Object obj2 = this.wheel;
        switch (i) {
            case 0:
                NumberFormat numberFormat = new DecimalFormat("00");
                // The time constructor always sets offset to 0, so wheel indices 7 and 5 give
                // "07:05".
                String format = numberFormat.format(((WheelView) this.source).getCurrentItem() + this.offset) + ":" + numberFormat.format(((WheelView) obj2).getCurrentItem());
                v_2 v_2Var = (v_2) obj;
                v_2Var.c = format;
                CallbackHandler callbackHandler = (CallbackHandler) v_2Var.d;
                if (callbackHandler != null) {
                    callbackHandler.updateText((String) v_2Var.c);
                }
                ((Dialog) v_2Var.a).dismiss();
                return;
            default:
                // For type 1, source is the week mask as a binary string. An empty string makes
                // charAt(0) throw StringIndexOutOfBoundsException, and a first character other
                // than 0 or 1 leaves the week unchanged.
                String sb2 = (String) this.source;
                ClockInfo clockInfo = (ClockInfo) obj2;
                // Flip the leading bit of the binary week string and store it as the week mask
                if (("" + sb2.charAt(0)).equals("1")) {
                    String str = "0";
                    for (int i2 = 1; i2 < sb2.length(); i2++) {
                        str = ReplySender.newBuilder(str).append(sb2.charAt(i2)).append("").toString();
                    }
                    // The rebuilt string is parsed in base 2, so "1000001" becomes "0000001" and
                    // is stored as 1. A value above Integer.MAX_VALUE would make Integer.valueOf
                    // throw NumberFormatException.
                    clockInfo.setWeek(Integer.valueOf(str, 2));
                } else if (("" + sb2.charAt(0)).equals("0")) {
                    String str2 = "1";
                    for (int i3 = 1; i3 < sb2.length(); i3++) {
                        str2 = ReplySender.newBuilder(str2).append(sb2.charAt(i3)).append("").toString();
                    }
                    clockInfo.setWeek(Integer.valueOf(str2, 2));
                }
                ClockListAdapter clockListAdapter = (ClockListAdapter) obj;
                ClockListActivity clockListActivity = (ClockListActivity) clockListAdapter.context;
                // The list position and the edited clock are stored on the activity before
                // sending. If the adapter's context is not a ClockListActivity, this cast throws
                // ClassCastException.
                clockListActivity.pendingIndex = this.offset;
                clockListActivity.selectedClock = clockInfo;
                // When disconnected, the ClockInfo has still been changed in memory, but no
                // command is written and no dialog is shown.
                if (BandCommands.getInstance().isConnected(clockListActivity)) {
                    BleModel.getInstance().writeData(BandCommands.getInstance().buildClockCommand(clockInfo));
                    DialogHelper.showDialog(clockListActivity, "", R.drawable.check_update_img1, true);
                    return;
                }
                return;
        }
    }

    public PickerClickListener(ClockListAdapter clockListAdapter, String str, ClockInfo clockInfo, int i) {
        this.type = 1;
        this.holder = clockListAdapter;
        this.source = str;
        this.wheel = clockInfo;
        // In this form offset holds the value later copied to pendingIndex on the activity.
        this.offset = i;
    }
}
