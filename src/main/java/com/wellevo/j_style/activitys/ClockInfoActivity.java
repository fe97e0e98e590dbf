/*
 * Edits one alarm. It takes a ClockInfo from the launching intent and shows hour and minute
 * pickers plus seven weekday check boxes. initData loads the alarm into these widgets and turns
 * its week value into an eight-character bit string, whose first character is an on/off flag that
 * saveClockInfo carries over unchanged. When that flag was 1 and the device is connected,
 * saveClockInfo sends the alarm and waits for onMessageEvent to report the outcome before saving.
 * In every other case it saves locally at once. Each path that saves ends the screen with result
 * code 11.
 */
package com.wellevo.j_style.activitys;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellevo.j_style.R;
import com.wellevo.j_style.entitys.ClockInfo;
import com.wellevo.j_style.views.CommonHeadView;
import com.wellevo.j_style.views.PickerView;

import app.activity.listeners.ClockInfoValueListener;

import java.util.ArrayList;

import accessibility.SportUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import bindings.OutdoorTrajectoryBinding;

import checks.NullChecks;

import ui.ViewFinder;

import listeners.WidgetClickListener;
import listeners.ChartDataCallback;

import events.MessageEvent;

import dialog.DialogHelper;

import app.device.BleModel;
import app.device.protocol.BandCommands;
import app.bluetooth.StringUtils;

/**
 * Registered on the EventBus from initData until onDestroy, so device replies reach onMessageEvent
 * only while this screen exists.
 */
public final class ClockInfoActivity extends BaseActivity implements WidgetClickListener, ChartDataCallback {

    public final String tag = "ClockInfoActivity";

    /**
     * The alarm being edited, read from the "clock" intent extra. If that extra is missing this
     * stays null, and the NullChecks calls before each use fail.
     */
    public ClockInfo clockInfo;
    public static final int INITIAL_VALUE = 0;
    /**
     * Current picker values. initData seeds them from clockInfo, and saveClockInfo copies them
     * back into it.
     */
    public int hour, minute;

    public OutdoorTrajectoryBinding binding;

    /**
     * Weekday boxes in layout order: index 0 holds week1 and index 6 holds week7. These map to
     * bit-string positions 7 and 1.
     */
    public final CheckBox[] weekChecks = new CheckBox[7];
    /**
     * Binary text form of the alarm's week value. Position 0 is the on/off flag, and positions 1
     * to 7 mirror weekChecks[6] down to weekChecks[0]. It stays empty until initData fills it, and
     * saveClockInfo reads all eight positions.
     */
    public String weekBits = "";

    /**
     * Flag taken from position 0 of weekBits. It stays -1 until initData runs, and only the value
     * 1 makes saveClockInfo send to the device.
     */
    public int onOffState = -1;

    public ClockInfoActivity() {
        super();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the registration done in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final View createContentView() {
        var Inflate = getLayoutInflater().inflate(R.layout.activity_clockinfo, null, false);
        // binding_id always holds the id of the latest lookup, so the exception at the end names
        // the first view that was missing. For example, if only clockinfo_week3 is absent, the
        // message names that id.
        int binding_id = R.id.clock_dian;
        TextView dian = ViewFinder.find(Inflate, binding_id);
        if (dian != null) {
            binding_id = R.id.clockinfo_week1;
            CheckBox week1 = ViewFinder.find(Inflate, binding_id);
            if (week1 != null) {
                binding_id = R.id.clockinfo_week2;
                CheckBox week2 = ViewFinder.find(Inflate, binding_id);
                if (week2 != null) {
                    binding_id = R.id.clockinfo_week3;
                    CheckBox week3 = ViewFinder.find(Inflate, binding_id);
                    if (week3 != null) {
                        binding_id = R.id.clockinfo_week4;
                        CheckBox week4 = ViewFinder.find(Inflate, binding_id);
                        if (week4 != null) {
                            binding_id = R.id.clockinfo_week5;
                            CheckBox week5 = ViewFinder.find(Inflate, binding_id);
                            if (week5 != null) {
                                binding_id = R.id.clockinfo_week6;
                                CheckBox week6 = ViewFinder.find(Inflate, binding_id);
                                if (week6 != null) {
                                    binding_id = R.id.clockinfo_week7;
                                    CheckBox week7 = ViewFinder.find(Inflate, binding_id);
                                    if (week7 != null) {
                                        binding_id = R.id.hour_pv; // 时
                                        PickerView hourPv = ViewFinder.find(Inflate, binding_id);
                                        if (hourPv != null) {
                                            binding_id = R.id.linearLayout1;
                                            var linearlayout1 = ViewFinder.find(Inflate, binding_id);
                                            if (linearlayout1 != null) {
                                                binding_id = R.id.minute_pv; // 分
                                                PickerView minutePv = ViewFinder.find(Inflate, binding_id);
                                                if (minutePv != null) {
                                                    binding_id = R.id.relativelayout0;
                                                    var relativelayout = ViewFinder.find(Inflate, binding_id);
                                                    if (relativelayout != null) {
                                                        binding_id = R.id.scrollView1;
                                                        var scrollview = ViewFinder.find(Inflate, binding_id);
                                                        if (scrollview != null) {
                                                            // The dian text, linearLayout1, relativelayout0 and
                                                            // scrollView1 only have to exist. The binding keeps
                                                            // the root, the seven boxes and the two pickers, and
                                                            // the cast requires the layout's top element to be a
                                                            // RelativeLayout.
                                                            binding = new OutdoorTrajectoryBinding((RelativeLayout) Inflate, week1, week2, week3, week4, week5, week6, week7, hourPv, minutePv);
                                                            // Create and configure CommonHeadView
                                                            CommonHeadView headView = new CommonHeadView(this, 1, R.string.clockinfo_title_tv);
                                                            // The right side shows a text action labelled with
                                                            // the confirm string in place of the button. Clicks
                                                            // on both the left and right sides are reported to
                                                            // this activity.
                                                            headView.getRightLayout().setVisibility(View.VISIBLE);
                                                            headView.getRightButton().setVisibility(View.GONE);
                                                            headView.getRightTV().setVisibility(View.VISIBLE);
                                                            headView.getRightTV().setText(getResources().getString(R.string.dialog_confirm));
                                                            headView.setOnClickLeftListener(this);
                                                            headView.setOnClickRightListener(this);
                                                            return headView.wrapBody((RelativeLayout) binding.root);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; binding_id still names the view that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(Inflate.getResources().getResourceName(binding_id)));
    }

    @Override
    public final void saveClockInfo() {
        //保存闹钟信息
        NullChecks.checkNotNull(clockInfo);
        // Picker values go into the alarm first; the week value is rebuilt below.
        clockInfo.setHour(hour);
        NullChecks.checkNotNull(clockInfo);
        clockInfo.setMinute(minute);
        ClockInfo clockInfo = this.clockInfo;
        NullChecks.checkNotNull(clockInfo);

        // weekBits needs at least eight characters, or charAt throws; an empty string fails on the
        // first pass. The next loop overwrites positions 1 to 7 of this array.
        int[] weekBit = new int[8];
        for (int i1 = 0; i1 < 8; i1++) {
            NullChecks.checkNotNull(weekBits);
            weekBit[i1] = weekBits.charAt(i1);
        }

        // Box i goes to position 7 - i. So week1 becomes the last, lowest-value bit and week7 sits
        // right after the flag.
        for (int i2 = 0; i2 < 7; i2++) {
            CheckBox checkBox = weekChecks[i2];
            NullChecks.checkNotNull(checkBox);
            if (checkBox.isChecked()) {
                weekBit[7 - i2] = 1;
            } else {
                weekBit[7 - i2] = 0;
            }
        }

        // first bit keeps the on/off flag, the other seven come from the weekday boxes
        NullChecks.checkNotNull(weekBits);
        // Example: weekBits "10000000" with only week1 and week7 checked gives "1" + "1000001" =
        // "11000001", which parses in base 2 to 128 + 64 + 1 = 193.
        String weekStr = "" +
                weekBits.charAt(0) +
                weekBit[1] +
                weekBit[2] +
                weekBit[3] +
                weekBit[4] +
                weekBit[5] +
                weekBit[6] +
                weekBit[7];

        Log.i("info", "weekStr = " + weekStr);
        // The string always has eight binary digits, so the stored week value lies between 0 and
        // 255.
        clockInfo.setWeek(Integer.parseInt(weekStr, 2));

        // With the flag on and a connection, the command is written to the device and saving waits
        // for onMessageEvent. The dialog shown here stays up until that reply is handled.
        if (onOffState == 1) {//之前的定时是打开的
            if (BandCommands.getInstance().checkConnected(null)) {
                BleModel.getInstance().writeData(BandCommands.getInstance().buildClockCommand(clockInfo));
                DialogHelper.showDialog(this, "", R.drawable.check_update_img1, true);
            } else {
                // Without a connection nothing is sent; the alarm is saved on the phone only.
                SportUtils.saveClockInfo(clockInfo);
                setResult(11, new Intent());
                finish();
            }
        } else {
            // A flag other than 1 skips the device entirely and saves directly.
            SportUtils.saveClockInfo(clockInfo);
            setResult(11, new Intent());
            finish();
        }
    }

    @Override
    public final void initData() {
        // EventBus throws if the same subscriber is registered twice, so registration happens only
        // when needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Intent intent = getIntent();
        ClockInfo clockInfo = (ClockInfo) intent.getSerializableExtra("clock");
        this.clockInfo = clockInfo;

        // Logs every stored alarm alongside the one being edited.
        String mDatas = "000mDatas = " + SportUtils.findAllClockInfo();
        Log.i(tag, mDatas);

        // Only createContentView assigns binding, so this method must run after it.
        OutdoorTrajectoryBinding outdoorTrajectoryBinding = this.binding;
        if (outdoorTrajectoryBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // Fills weekChecks in week1 to week7 order; the bit mapping in saveClockInfo and below
        // depends on this order.
        weekChecks[0] = (CheckBox) outdoorTrajectoryBinding.week1;
        weekChecks[1] = (CheckBox) outdoorTrajectoryBinding.week2;
        weekChecks[2] = (CheckBox) outdoorTrajectoryBinding.week3;
        weekChecks[3] = (CheckBox) outdoorTrajectoryBinding.week4;
        weekChecks[4] = (CheckBox) outdoorTrajectoryBinding.week5;
        weekChecks[5] = (CheckBox) outdoorTrajectoryBinding.week6;
        weekChecks[6] = (CheckBox) outdoorTrajectoryBinding.week7;

        ArrayList hours = new ArrayList<String>(); // 时
        ArrayList minutes = new ArrayList<String>();// 分
        // The label for value i sits at position i of its list, so the stored hour and minute can
        // be passed straight in as selections below. Values under 10 go through concatIntToString
        // with "0"; larger ones use plain decimal text.
        for (int i = 0; i < 24; i++) {
            hours.add(i < 10 ? StringUtils.concatIntToString(i, "0") : "" + i);
        }
        for (int j = 0; j < 60; j++) {
            minutes.add(j < 10 ? StringUtils.concatIntToString(j, "0") : "" + j);
        }

        OutdoorTrajectoryBinding outdoorTrajectoryBinding2 = this.binding;
        if (outdoorTrajectoryBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((PickerView) outdoorTrajectoryBinding2.hourPv).setData(hours);
        PickerView picker1 = (PickerView) outdoorTrajectoryBinding2.hourPv;
        ClockInfoActivity activity = this;

        // Each listener receives this activity plus a selector: 0 for the hour picker and 1 for
        // the minute picker.
        picker1.setOnSelectListener(new ClockInfoValueListener(activity, 0));
        ((PickerView) activity.binding.minutePv).setData(minutes);
        ((PickerView) activity.binding.minutePv).setOnSelectListener(new ClockInfoValueListener(activity, 1));
        
        NullChecks.checkNotNull(clockInfo);
        // Seeds the hour field and the picker from the stored alarm, so saving without touching
        // the pickers keeps the old time.
        int hour = clockInfo.getHour();
        activity.hour = hour;
        ((PickerView) activity.binding.hourPv).setSelected(hour);
        
        NullChecks.checkNotNull(clockInfo);
        int minute = clockInfo.getMinute();
        activity.minute = minute;
        ((PickerView) activity.binding.minutePv).setSelected(minute);
        
        NullChecks.checkNotNull(clockInfo);
        // The rest of initData expects this string's position 0 to be the on/off flag and
        // positions 1 to 7 to be the weekdays.
        String binaryByte = SportUtils.toBinaryByte(clockInfo.getWeek());
        activity.weekBits = binaryByte;
        
        String binaryByte2 = activity.weekBits;
        NullChecks.checkNotNull(binaryByte2);
        int length = binaryByte2.length();
        // Walks positions 1 onward. A '1' ticks box 7 - i, a '0' clears it, and any other
        // character leaves it unchanged. A string longer than eight characters would reach a
        // negative index. Example: "11000001" ticks boxes 6 and 0 only.
        for (int i = 1; i < length; i++) {
            NullChecks.checkNotNull(activity.weekBits);
            char charAt = activity.weekBits.charAt(i);
            if (NullChecks.areEqual("" + charAt, "1")) {
                NullChecks.checkNotNull(activity.weekChecks[7 - i]);
                activity.weekChecks[7 - i].setChecked(true);
            } else if (NullChecks.areEqual("" + charAt, "0")) {
                NullChecks.checkNotNull(activity.weekChecks[7 - i]);
                activity.weekChecks[7 - i].setChecked(false);
            }
        }
        
        String str = activity.tag;
        NullChecks.checkNotNull(activity.weekBits);
        android.util.Log.e(str, "开关on_off=" + Integer.parseInt("" + activity.weekBits.charAt(0)));
        NullChecks.checkNotNull(activity.weekBits);
        // Position 0 must be a digit or parseInt throws, and an empty weekBits fails at charAt
        // first. saveClockInfo branches on this value.
        this.onOffState = Integer.parseInt("" + activity.weekBits.charAt(0));
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the dialog and finish calls run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent event) {
        NullChecks.checkNotNullParameter("event", event);
        Message msg = event.message;
        NullChecks.checkNotNullExpressionValue("getMsg(...)", msg);
        int i = msg.what;
        // Only two codes are handled. 35 completes the save left pending by saveClockInfo, and -93
        // swaps the waiting dialog for another and keeps the screen open. All other codes are
        // ignored.
        if (i != -93) {
            if (i != 35) {
                return;
            }

            DialogHelper.dismissDialog();
            // The alarm is stored only after the device reply, matching the disconnected path in
            // saveClockInfo.
            SportUtils.saveClockInfo(clockInfo);
            setResult(11, new Intent());
            finish();

        } else {
            DialogHelper.dismissDialog();
            DialogHelper.showDialog(this, "", R.drawable.check_update_img3, false);
        }

    }

}
