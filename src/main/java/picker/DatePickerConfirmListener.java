/*
 * Handles the confirm tap of a date picker dialog. It reads the selected positions of its wheels
 * and joins them into a dash-separated date string, which it stores in the holder's c field. It
 * then passes that string to the CallbackHandler found in d when one is set and dismisses the
 * Dialog held in a. The type given at construction decides which wheel supplies the month and
 * whether a day part is added.
 */
package picker;

import android.app.Dialog;
import android.view.View;

import androidx.emoji2.text.v_2;

import com.wellevo.j_style.views.wheel.WheelView;

import app.activity.listeners.CallbackHandler;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class DatePickerConfirmListener implements View.OnClickListener {
    public final v_2 dialogHolder;
    // 0: year-month-day, 1: year-month from secondaryWheel, 2: year-month from monthWheel
    public final int type;
    public final WheelView yearWheel;
    public final WheelView monthWheel;
    public final WheelView dayWheel;
    public final WheelView secondaryWheel;

    public DatePickerConfirmListener(v_2 v_2Var, int i, WheelView wheelView, WheelView wheelView2, WheelView wheelView3, WheelView wheelView4) {
        this.type = i;
        this.dialogHolder = v_2Var;
        this.yearWheel = wheelView;
        this.monthWheel = wheelView2;
        this.dayWheel = wheelView3;
        this.secondaryWheel = wheelView4;
    }

    @Override
    public final void onClick(View view) {
        // The "00" pattern pads months and days to two digits, so item index 0 becomes "01" and
        // index 11 becomes "12".
        NumberFormat numberFormat = new DecimalFormat("00");
        WheelView wheelView = this.monthWheel;
        WheelView wheelView2 = this.yearWheel;
        v_2 v_2Var = this.dialogHolder;
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    v_2Var.c = (wheelView2.getCurrentItem() + 1900) + "-" + numberFormat.format(wheelView.getCurrentItem() + 1);
                }
            } else {
                v_2Var.c = (wheelView2.getCurrentItem() + 1900) + "-" + numberFormat.format(this.secondaryWheel.getCurrentItem() + 1);
            }
        } else {
            // Wheel positions are zero-based offsets, so year index 124, month index 0 and day
            // index 4 give "2024-01-05".
            v_2Var.c = (wheelView2.getCurrentItem() + 1900) + "-" + numberFormat.format(wheelView.getCurrentItem() + 1) + "-" + numberFormat.format(this.dayWheel.getCurrentItem() + 1);
        }
        // This runs for every type; with a type other than 0, 1 or 2 the value in c is not
        // rewritten, so whatever it already held is passed on.
        CallbackHandler callbackHandler = (CallbackHandler) v_2Var.d;
        if (callbackHandler != null) {
            callbackHandler.updateText((String) v_2Var.c);
        }
        ((Dialog) v_2Var.a).dismiss();
    }
}
