/*
 * Tests reminders, forwarding and alarms against a FakeBand under Robolectric. setUp grants phone,
 * call-log, contacts and SMS permissions, clears the three reminder-bit strings and connects a
 * band through Bands.connected. Each test records band.written().size() and then triggers an
 * event: a switch click, a ringing call, an SMS broadcast built from hand-made PDUs, a posted
 * notification or an alarm edit. It idles the main looper and inspects only the frames written
 * since then, using has, text, packetIndexes and forwarded. Opened screens go into screens and are
 * destroyed in tearDown.
 */
package com.wellevo.j_style.remind;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.ClockInfoActivity;
import com.wellevo.j_style.activitys.ClockListActivity;
import com.wellevo.j_style.activitys.RemindActivity;
import com.wellevo.j_style.notify.NotificationService;
import com.wellevo.j_style.views.SwitchButton;

import com.wellevo.j_style.AppState;
import com.wellevo.j_style.Bands;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.activity.listeners.ClockInfoValueListener;
import app.device.BleModel;
import app.device.RemindConfig;
import app.storage.ProfileInstallerCallback;
import band.FakeBand;

/**
 * Alarms, reminder switches, forwarding of calls, SMS and app notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindTest {

    /**
     * A new band is made in every setUp. Its written() list keeps growing during a test, so tests
     * slice it from a recorded index.
     */
    FakeBand band;
    /** Screens opened by a test, destroyed after it (they stay on the event bus otherwise). */
    final List<ActivityController<?>> screens = new java.util.ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            // Each opened controller is destroyed, so no screen from one test is left to react to
            // events in the next.
            screen.destroy();
        }
    }

    @Before
    public void setUp() {
        AppState.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG",
                "android.permission.READ_CONTACTS", "android.permission.RECEIVE_SMS");
        // All 24 characters are '0', so every reminder starts off.
        setRemind("00000000", "00000000", "00000000");
        // device info: type 0 (reminders on, status bit 3 clear), message push on, extension bit
        band = Bands.connected(FakeBand.frame(0x62, 0, 1, 0, 0, 0, 0x04));
    }

    static void setRemind(String def, String extend, String other) {
        // Each string holds eight '0'/'1' characters. The switch test shows the mapping: call
        // flips the last character of default_remind and sets MID 0, and linkedIn flips the first
        // character of extend_remind and sets MID 15.
        ProfileInstallerCallback.getInstance().prefs.putString("default_remind", def);
        ProfileInstallerCallback.getInstance().prefs.putString("extend_remind", extend);
        ProfileInstallerCallback.getInstance().prefs.putString("other_remind", other);
    }

    static void idle(int ms) {
        // Unlike idle(), this moves the fake clock forward by ms and runs everything due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    List<byte[]> writtenSince(int from) {
        List<byte[]> all = band.written();
        // Returns a view of the frames written after from, in write order.
        return all.subList(from, all.size());
    }

    static boolean has(List<byte[]> frames, int opcode, int arg) {
        for (byte[] f : frames) {
            // The opcode is masked to 0..255, while the argument byte is compared signed, which is
            // fine for small args such as 0 to 3.
            if ((f[0] & 0xFF) == opcode && f[1] == arg) {
                return true;
            }
        }
        return false;
    }

    /** The text carried by the 0x70+type packets (data bytes 2..14, zero padding dropped). */
    static String text(List<byte[]> frames, int type) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] f : frames) {
            // Type 1 selects opcode 0x71. Bytes are joined across all matching frames before
            // decoding, so a UTF-8 character split between packets still decodes whole.
            if ((f[0] & 0xFF) == 0x70 + type) {
                // Indices 2..14 give 13 text bytes per packet.
                for (int i = 2; i < 15; i++) {
                    // Zero bytes are treated as padding, so they never reach the decoded text.
                    if (f[i] != 0) {
                        out.write(f[i]);
                    }
                }
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    // ---- reminders ------------------------------------------------------------------------

    @Test
    public void reminderSwitchStoresTheBitRemindConfigReadsAndTheCallAlertFollows() {
        ActivityController<RemindActivity> screen = Robolectric.buildActivity(RemindActivity.class).setup();
        screens.add(screen);
        RemindActivity activity = screen.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.remind_switch_ll_default).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.remind_switch_ll_extend).getVisibility());
        // With all bits cleared in setUp, MID 0 starts off.
        assertFalse(RemindConfig.getInstance().checkMID(0));

        activity.findViewById(R.id.remind_switchbutton_call).performClick();
        activity.findViewById(R.id.remind_switchbutton_linkedIn).performClick();
        assertEquals("00000001", ProfileInstallerCallback.getInstance().prefs.getString("default_remind"));
        assertEquals("10000000", ProfileInstallerCallback.getInstance().prefs.getString("extend_remind"));
        assertTrue(RemindConfig.getInstance().checkMID(0));
        assertTrue(RemindConfig.getInstance().checkMID(15));
        assertFalse(RemindConfig.getInstance().checkMID(1));

        // the granted phone-state step set up call listening: a ringing call sends the alert
        int from = band.written().size();
        // A ringing call must write an alert 0x4D with arg 0 and the caller number in type-0 text
        // packets (opcode 0x70).
        shadowOf(BleModel.getInstance().telephonyManager).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        idle(2000);
        assertTrue(has(writtenSince(from), 0x4D, 0));
        assertEquals("5551234", text(writtenSince(from), 0));

        // the alarm row opens the alarm list
        activity.findViewById(R.id.remind_rl_clock).performClick();
        assertEquals(ClockListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- forwarding -----------------------------------------------------------------------

    /** A GSM SMS-DELIVER PDU from an international number, 7-bit text. */
    static byte[] smsPdu(String number, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // The PDU layout is no SMSC, SMS-DELIVER, sender address, PID, coding scheme, fixed
        // timestamp, and a length in septets followed by packed text.
        pdu.write(0x00); // no SMSC
        pdu.write(0x04); // SMS-DELIVER
        // The address length counts digits, not bytes; 0x91 marks an international number.
        pdu.write(number.length());
        pdu.write(0x91);
        // An odd digit count is padded with F: "15551234567" (11 digits) becomes 12 nibbles in 6
        // bytes.
        String digits = number.length() % 2 == 1 ? number + "F" : number;
        for (int i = 0; i < digits.length(); i += 2) {
            // Each pair is written with its digits swapped, so "15" becomes 0x51 and the final
            // "7F" becomes 0xF7.
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0x00); // PID
        pdu.write(0x00); // 7-bit alphabet
        byte[] scts = {0x62, 0x21, 0x61, 0x21, 0x43, 0x65, 0x00};
        pdu.write(scts, 0, scts.length);
        // The length is the character count, since each character takes one septet.
        pdu.write(body.length());
        int acc = 0, bits = 0;
        for (char c : body.toCharArray()) {
            // Characters are packed 7 bits at a time, low bits first. For "Hi": 0x48, then 0x69 <<
            // 7 gives acc 0x34C8 with 14 bits, so 0xC8 is written, leaving 0x34 in 6 bits.
            acc |= (c & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(acc & 0xFF);
                acc >>= 8;
                bits -= 8;
            }
        }
        if (bits > 0) {
            // The leftover bits, such as the 0x34 above, go out in one final byte.
            pdu.write(acc & 0xFF);
        }
        return pdu.toByteArray();
    }

    /** One broadcast with a PDU per part, as a long text arrives. */
    static void receiveSms(String number, String... parts) {
        Object[] pdus = new Object[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Each part gets its own PDU with the same sender, so the receiver gets all parts in
            // one broadcast.
            pdus[i] = smsPdu(number, parts[i]);
        }
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", pdus);
        // The "format" extra tells the platform's SMS parser these are 3GPP PDUs.
        intent.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Draining the looper delivers the broadcast to the registered receivers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void postNotification(String pkg, CharSequence title, CharSequence content) {
        Application app = RuntimeEnvironment.getApplication();
        Notification notification = new Notification.Builder(app, "chat")
                .setContentTitle(title).setContentText(content).build();
        // The package is given as both package and op package. The notification has id 1, no tag
        // and uid 1000.
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, 1, null, 1000, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis());
        // Service creation and onNotificationPosted are called directly; there is no system
        // binding of the listener.
        Robolectric.buildService(NotificationService.class).create().get().onNotificationPosted(sbn);
    }

    @Test
    public void smsSendsCode1AndTheSenderAndBody() {
        // The second character from the right turns on SMS, the same code 1 that the 0x24 alert
        // carries and that selects text opcode 0x71.
        setRemind("00000010", "00000000", "00000000");
        int from = band.written().size();
        receiveSms("15551234567", "Hello band");
        idle(3000);
        List<byte[]> sent = writtenSince(from);
        assertTrue(has(sent, 0x24, 1));
        // The sender is shown with a leading + from the international address type, then a colon,
        // then the body.
        assertEquals("+15551234567:Hello band", text(sent, 1));
        // two packets: index 0, then the last one marked 19
        assertEquals(Arrays.asList(0, 19), packetIndexes(sent, 0x71));
    }

    @Test
    public void aLongSmsInTwoPartsIsSentWhole() {
        setRemind("00000010", "00000000", "00000000");
        int from = band.written().size();
        receiveSms("15551234567", "Hello ", "band");
        idle(3000);
        // Both parts are joined into one body before being sent, so the band gets a single
        // message.
        assertEquals("+15551234567:Hello band", text(writtenSince(from), 1));
    }

    static List<Integer> packetIndexes(List<byte[]> frames, int opcode) {
        java.util.ArrayList<Integer> list = new java.util.ArrayList<>();
        for (byte[] f : frames) {
            if ((f[0] & 0xFF) == opcode) {
                // The byte is widened signed, which keeps the marker value 19 unchanged.
                list.add((int) f[1]);
            }
        }
        return list;
    }

    @Test
    public void notificationOfAMappedAppSendsItsCodeAndText() {
        // The fourth character from the right turns on app notifications, code 3, sent as the 0x24
        // arg and as text opcode 0x73.
        setRemind("00001000", "00000000", "00000000");
        int from = band.written().size();
        postNotification("com.tencent.mm", "Alice", "Hi");
        idle(3000);
        List<byte[]> sent = writtenSince(from);
        assertTrue(has(sent, 0x24, 3));
        // The title and content are joined with a colon; the 8 bytes fit in one 13-byte packet.
        assertEquals("Alice:Hi", text(sent, 3));
        // one packet, then the end-marker round
        assertEquals(Arrays.asList(0, 19), packetIndexes(sent, 0x73));
    }

    @Test
    public void aNotificationWithStyledTitleAndTextIsSentAsText() {
        setRemind("00001000", "00000000", "00000000");
        int from = band.written().size();
        SpannableString title = new SpannableString("Alice");
        // Bold and italic spans only change styling; the band receives just the characters, so the
        // expected text is unchanged.
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);
        SpannableString content = new SpannableString("Hi");
        content.setSpan(new StyleSpan(Typeface.ITALIC), 0, content.length(), 0);
        postNotification("com.tencent.mm", title, content);
        idle(3000);
        assertEquals("Alice:Hi", text(writtenSince(from), 3));
    }

    /** Forwarding frames: alerts 0x24 and 0x4D, text packets 0x70..0x80. */
    static int forwarded(List<byte[]> frames) {
        int n = 0;
        for (byte[] f : frames) {
            int op = f[0] & 0xFF;
            // Counts every alert and every text packet, with opcodes 0x70 through 0x80 inclusive.
            if (op == 0x24 || op == 0x4D || (op >= 0x70 && op <= 0x80)) {
                n++;
            }
        }
        return n;
    }

    void smsNotificationAndCall() {
        receiveSms("15551234567", "Hello band");
        postNotification("com.tencent.mm", "Alice", "Hi");
        TelephonyManager telephony = BleModel.getInstance().telephonyManager;
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        // The call rings and then goes idle, so a call alert would be sent if call reminders were
        // on.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
    }

    @Test
    public void eachStaysSilentWhenItsReminderIsOffOrNoBandIsConnected() {
        // Call listening is switched on directly, so silence in the first half comes from the zero
        // bits and not from a missing listener.
        BleModel.getInstance().listenPhoneState(true);
        setRemind("00000000", "00000000", "00000000");
        int from = band.written().size();
        smsNotificationAndCall();
        idle(3000);
        assertEquals(0, forwarded(writtenSince(from)));

        // Bits 0, 1 and 3 are on, covering the call, the SMS and the notification; the band is
        // then dropped, so nothing may be forwarded.
        setRemind("00001011", "00000000", "00000000");
        band.drop();
        from = band.written().size();
        smsNotificationAndCall();
        idle(3000);
        assertEquals(0, forwarded(writtenSince(from)));
    }

    // ---- alarms ---------------------------------------------------------------------------

    /** Opens the alarm list; the band answers the three reads (alarm 0 on at 07:30, Monday). */
    ActivityController<ClockListActivity> openClockList() {
        // The reads are answered in order for alarms 0, 1 and 2. Hour and minute are BCD bytes, so
        // 0x07 0x30 shows as "07:30".
        band.queue(0x24, FakeBand.frame(0x24, 0, 1, 0x07, 0x30, 0, 1));
        band.queue(0x24, FakeBand.frame(0x24, 1, 0, 0x12, 0x00));
        band.queue(0x24, FakeBand.frame(0x24, 2, 0, 0x16, 0x00));
        ActivityController<ClockListActivity> controller = Robolectric.buildActivity(ClockListActivity.class).setup();
        screens.add(controller);
        // Runs the band until it has nothing more to answer, so the list has its data before
        // returning.
        band.runUntilQuiet();
        return controller;
    }

    static View row(ClockListActivity activity, int position) {
        ListView list = activity.findViewById(R.id.clocklist_lv);
        // A fresh row is built from the adapter each call with no recycled view, so it reflects
        // the current data; rows fetched earlier are not refreshed.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void editedAlarmIsSentWithItsTimeAndDaysAndListedAfterTheAck() {
        ActivityController<ClockListActivity> listController = openClockList();
        ClockListActivity list = listController.get();
        // Opening the list writes one 0x24 read per alarm, with indices 0, 1 and 2.
        assertEquals(Arrays.asList(0, 1, 2), packetIndexes(band.written(), 0x24));
        assertEquals("07:30", ((TextView) row(list, 0).findViewById(R.id.clocklist_item_time)).getText().toString());

        row(list, 0).findViewById(R.id.clocklist_item_layout).performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(11, started.requestCode);
        ActivityController<ClockInfoActivity> infoController =
                Robolectric.buildActivity(ClockInfoActivity.class, started.intent).setup();
        screens.add(infoController);
        ClockInfoActivity info = infoController.get();
        // Listener index 0 sets the hour and index 1 sets the minute.
        new ClockInfoValueListener(info, 0).onInput("09");
        new ClockInfoValueListener(info, 1).onInput("15");
        ((CheckBox) info.findViewById(R.id.clockinfo_week1)).performClick(); // Monday off
        ((CheckBox) info.findViewById(R.id.clockinfo_week3)).performClick(); // Wednesday on
        int from = band.written().size();
        // The header's right button saves the alarm; exactly one 0x23 frame must follow.
        info.findViewById(R.id.head_view_right_layout).performClick();
        band.runUntilQuiet();

        List<byte[]> sent = writtenSince(from);
        assertEquals(1, sent.size());
        // id 0, on, 09:15 in BCD, days: byte 5 = char 1, bytes 11..6 = chars 2..7 (Wednesday = char 5)
        assertArrayEquals(new byte[]{0x23, 0, 1, 0x09, 0x15, 0, 0, 0, 1, 0, 0, 0},
                Arrays.copyOf(sent.get(0), 12));
        assertTrue(info.isFinishing());
        // The edit screen returns result code 11, the same code as the request.
        assertEquals(11, shadowOf(info).getResultCode());

        // Passing the result to the list makes it reload row 0 with the new time and days.
        shadowOf(list).receiveResult(started.intent, 11, new Intent());
        View row = row(list, 0);
        assertEquals("09:15", ((TextView) row.findViewById(R.id.clocklist_item_time)).getText().toString());
        // Only Wednesday remains, so the week text is entry 2 of clock_week followed by a space.
        assertEquals(list.getResources().getStringArray(R.array.clock_week)[2] + " ",
                ((TextView) row.findViewById(R.id.clocklist_item_week)).getText().toString());
        // The edit replaces alarm 0, so the list still holds three alarms.
        assertEquals(3, list.clocks.size());
    }

    @Test
    public void failureReplyPutsTheRowSwitchBack() {
        ActivityController<ClockListActivity> listController = openClockList();
        ClockListActivity list = listController.get();
        // A reply with opcode 0xA3 is queued as the band's answer to the next 0x23 frame.
        band.queue(0x23, FakeBand.frame(0xA3));
        SwitchButton rowSwitch = row(list, 0).findViewById(R.id.clocklist_item_btn);
        // Alarm 0 was loaded as on, so the click turns it off.
        assertTrue(rowSwitch.isChecked());
        int from = band.written().size();
        rowSwitch.performClick();
        band.runUntilQuiet();

        byte[] sent = writtenSince(from).get(0);
        assertEquals(0x23, sent[0]);
        // The frame goes out with byte 2 as 0, the off state.
        assertEquals(0, sent[2]); // sent as off
        // After the failure reply the freshly built row shows the switch on again.
        assertTrue(((SwitchButton) row(list, 0).findViewById(R.id.clocklist_item_btn)).isChecked());
        assertEquals(0x81, list.clocks.get(0).getWeek());
    }
}
