package com.amap.api.col._3l;

import com.wellevo.j_style.activitys.DeviceActivity;
import com.wellevo.j_style.activitys.WizardPageActivity;
import com.wellevo.j_style.views.rulerwheel.RulerWheel;

import accessibility.SportUtils;
import app.drawer.LogUtils;
import dialog.SportDataListener;
import scroll.RulerScrollListener;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class n5 implements LogUtils, SportDataListener, RulerScrollListener {

    /** Year wheel of the wizard (owner WizardPageActivity): the year with the shown month and day make the birthday. */
    @Override
    public void onValueChanged(RulerWheel wheel, int year) {
        if (this.a instanceof WizardPageActivity) {
            WizardPageActivity activity = (WizardPageActivity) this.a;
            activity.yearText.setText(String.valueOf(year));
            int month = Integer.parseInt(activity.monthText.getText().toString().trim());
            int day = Integer.parseInt(activity.dayText.getText().toString().trim());
            activity.birthday = year + "-" + SportUtils.formatTwoDigits(month) + "-" + SportUtils.formatTwoDigits(day);
            activity.age = SportUtils.getAgeFromBirthday(activity.birthday);
        }
    }

    @Override
    public void onScrollStarted(RulerWheel wheel) {
    }

    @Override
    public void onScrollStopped(RulerWheel wheel) {
    }

    /** The owner of the role (MainActivity for the main screen's drawer). */
    public final Object a;

    /** Drag listener of the main screen's DragLayout: DragCallback reads the activity from a. */
    public n5(Object owner) {
        this.a = owner;
    }

    /** Unbind confirm of the device screen (owner DeviceActivity): the band is cleared. */
    @Override
    public void onConfirm() {
        if (this.a instanceof DeviceActivity) {
            ((DeviceActivity) this.a).resetDevice();
        }
    }
}
