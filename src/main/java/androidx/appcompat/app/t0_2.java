package androidx.appcompat.app;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class t0_2 implements scroll.RulerScrollListener, app.devicesetup.PermissionCallback, scroll.ScrollListener, dialog.SportDataListener {

    /* Scroll listener of MonthRulerWheel (owner the wheel): pixel deltas move the ruler, ten ticks a month. */

    @Override
    public void onScrolled(int delta) {
        com.wellevo.j_style.views.rulerwheel.MonthRulerWheel wheel = (com.wellevo.j_style.views.rulerwheel.MonthRulerWheel) this.a_4;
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
        com.wellevo.j_style.views.rulerwheel.MonthRulerWheel wheel = (com.wellevo.j_style.views.rulerwheel.MonthRulerWheel) this.a_4;
        if (com.wellevo.j_style.views.rulerwheel.MonthRulerWheel.scrollIntoRange(wheel)) {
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
        com.wellevo.j_style.views.rulerwheel.MonthRulerWheel wheel = (com.wellevo.j_style.views.rulerwheel.MonthRulerWheel) this.a_4;
        if (com.wellevo.j_style.views.rulerwheel.MonthRulerWheel.scrollIntoRange(wheel)) {
            return;
        }
        wheel.flinging = false;
        wheel.pixelOffset = 0;
        wheel.invalidate();
    }

    @Override
    public void onStarted() {
        ((com.wellevo.j_style.views.rulerwheel.MonthRulerWheel) this.a_4).flinging = true;
    }

    /** Height wheel of the wizard (owner WizardPageActivity): cm, or inches shown as feet'inches". */
    @Override
    public void onValueChanged(com.wellevo.j_style.views.rulerwheel.RulerWheel wheel, int value) {
        if (this.a_4 instanceof com.wellevo.j_style.activitys.WizardPageActivity) {
            com.wellevo.j_style.activitys.WizardPageActivity activity = (com.wellevo.j_style.activitys.WizardPageActivity) this.a_4;
            activity.height = value;
            activity.heightText.setText(activity.heightUnit == 0 ? String.valueOf(value) : value / 12 + "'" + value % 12 + "\"");
        }
    }

    @Override
    public void onScrollStarted(com.wellevo.j_style.views.rulerwheel.RulerWheel wheel) {
    }

    @Override
    public void onScrollStopped(com.wellevo.j_style.views.rulerwheel.RulerWheel wheel) {
    }

    /** Location prompt of the main screen (owner MainActivity, MainActivityTask): confirm opens the location settings. */
    @Override
    public void onConfirm() {
        if (this.a_4 instanceof com.wellevo.j_style.activitys.main.MainActivity) {
            android.app.Activity activity = (android.app.Activity) this.a_4;
            activity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    /** Notification permission asked by the splash (owner SplashActivity): on to the wizard either way. */
    @Override
    public void onPermissionResult(boolean granted) {
        if (this.a_4 instanceof com.wellevo.j_style.activitys.SplashActivity) {
            android.app.Activity activity = (android.app.Activity) this.a_4;
            activity.startActivity(new android.content.Intent(activity, com.wellevo.j_style.activitys.WizardPageActivity.class));
            activity.finish();
        }
    }

    /** The owner of the role chosen by the constructor (BleModel for the link state callback). */
    public Object a_4;

    public t0_2(Object owner) {
        this.a_4 = owner;
    }

    /** Binding of activity_test (TestActivity): the long-press ring is a_4. */
    public t0_2(android.widget.RelativeLayout root, com.wellevo.j_style.views.TasksCompletedView tasksView) {
        this.a_4 = tasksView;
    }

    /**
     * Link state callback of BleGattManager (owner BleModel): event 1003 with the band when the
     * GATT link is up, 1004 when it is gone.
     */
    public void l(boolean connected, android.bluetooth.BluetoothDevice device) {
        android.os.Message msg = new android.os.Message();
        msg.what = connected ? 1003 : 1004;
        msg.obj = device;
        org.greenrobot.eventbus.EventBus.getDefault().post(new events.MessageEvent(msg));
    }
}
