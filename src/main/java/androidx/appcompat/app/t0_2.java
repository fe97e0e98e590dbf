package androidx.appcompat.app;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Message;
import android.provider.Settings;
import android.widget.RelativeLayout;

import com.wellevo.j_style.activitys.SplashActivity;
import com.wellevo.j_style.activitys.WizardPageActivity;
import com.wellevo.j_style.activitys.main.MainActivity;
import com.wellevo.j_style.views.TasksCompletedView;
import com.wellevo.j_style.views.rulerwheel.MonthRulerWheel;
import com.wellevo.j_style.views.rulerwheel.RulerWheel;

import org.greenrobot.eventbus.EventBus;

import app.devicesetup.PermissionCallback;
import dialog.SportDataListener;
import events.MessageEvent;
import scroll.RulerScrollListener;
import scroll.ScrollListener;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class t0_2 implements RulerScrollListener, PermissionCallback, ScrollListener, SportDataListener {

    /* Scroll listener of MonthRulerWheel (owner the wheel): pixel deltas move the ruler, ten ticks a month. */

    @Override
    public void onScrolled(int delta) {
        MonthRulerWheel wheel = (MonthRulerWheel) this.a_4;
        wheel.pixelOffset += delta;
        int steps = wheel.pixelOffset / wheel.scaleSpacing;
        if (steps != 0) {
            wheel.scrollPosition -= steps;
            wheel.pixelOffset -= steps * wheel.scaleSpacing;
        }
        wheel.invalidate();
    }

    @Override
    public void onDragEnded() {
        MonthRulerWheel wheel = (MonthRulerWheel) this.a_4;
        if (MonthRulerWheel.scrollIntoRange(wheel)) {
            return;
        }
        int offset = wheel.pixelOffset;
        int spacing = wheel.scaleSpacing;
        if (Math.abs(offset) > 1) {
            wheel.scroller.animateScroll(offset < -(spacing / 2) ? offset + spacing : offset > spacing / 2 ? offset - spacing : offset, 0);
        }
    }

    @Override
    public void onFinished() {
        MonthRulerWheel wheel = (MonthRulerWheel) this.a_4;
        if (MonthRulerWheel.scrollIntoRange(wheel)) {
            return;
        }
        wheel.flinging = false;
        wheel.pixelOffset = 0;
        wheel.invalidate();
    }

    @Override
    public void onStarted() {
        ((MonthRulerWheel) this.a_4).flinging = true;
    }

    /** Height wheel of the wizard (owner WizardPageActivity): cm, or inches shown as feet'inches". */
    @Override
    public void onValueChanged(RulerWheel wheel, int value) {
        if (this.a_4 instanceof WizardPageActivity) {
            WizardPageActivity activity = (WizardPageActivity) this.a_4;
            activity.height = value;
            activity.heightText.setText(activity.heightUnit == 0 ? String.valueOf(value) : value / 12 + "'" + value % 12 + "\"");
        }
    }

    @Override
    public void onScrollStarted(RulerWheel wheel) {
    }

    @Override
    public void onScrollStopped(RulerWheel wheel) {
    }

    /** Location prompt of the main screen (owner MainActivity, MainActivityTask): confirm opens the location settings. */
    @Override
    public void onConfirm() {
        if (this.a_4 instanceof MainActivity) {
            Activity activity = (Activity) this.a_4;
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    /** Notification permission asked by the splash (owner SplashActivity): on to the wizard either way. */
    @Override
    public void onPermissionResult(boolean granted) {
        if (this.a_4 instanceof SplashActivity) {
            Activity activity = (Activity) this.a_4;
            activity.startActivity(new Intent(activity, WizardPageActivity.class));
            activity.finish();
        }
    }

    /** The owner of the role chosen by the constructor (BleModel for the link state callback). */
    public Object a_4;

    public t0_2(Object owner) {
        this.a_4 = owner;
    }

    /** Binding of activity_test (TestActivity): the long-press ring is a_4. */
    public t0_2(RelativeLayout root, TasksCompletedView tasksView) {
        this.a_4 = tasksView;
    }

    /**
     * Link state callback of BleGattManager (owner BleModel): event 1003 with the band when the
     * GATT link is up, 1004 when it is gone.
     */
    public void onLinkStateChanged(boolean connected, BluetoothDevice device) {
        Message msg = new Message();
        msg.what = connected ? 1003 : 1004;
        msg.obj = device;
        EventBus.getDefault().post(new MessageEvent(msg));
    }
}
