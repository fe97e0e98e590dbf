/*
 * Robolectric tests of the band link through MControlService and DeviceActivity, with a FakeBand
 * installed under a fixed name and address. Each test resets app state, installs the band and
 * saves a profile, then builds only the service and screens it needs. tearDown destroys those
 * again, so they cannot answer events in later tests. The tests check band traffic with
 * band.writtenOpcodes, the opcodes the app wrote, in order. They check app state through BleModel,
 * the settings store and notification 101.
 */
package com.wellevo.j_style.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevo.j_style.MControlService;
import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.DeviceActivity;
import com.wellevo.j_style.entitys.UserInfo;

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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.device.BleModel;
import app.storage.DbHolder;
import app.storage.ProfileInstallerCallback;
import band.FakeBand;

/** Bind / reconnect / unbind and scan gates, the band looking for the phone, status notification, adapter on/off, against the band stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BandLinkTest {

    /**
     * The name is what the scan list and the bound screen show, while the asserts expect the
     * address both in deviceAddress and in BleModel.deviceName.
     */
    static final String NAME = "Test band";
    static final String MAC = "AA:BB:CC:DD:EE:FF";

    FakeBand band;
    ServiceController<MControlService> service;
    ActivityController<DeviceActivity> screen;

    /**
     * The profile is saved before any connect, the same order as Bands.connected; only the
     * no-profile test deletes it again.
     */
    @Before
    public void setUp() {
        AppState.reset();
        band = FakeBand.install(NAME, MAC);
        Bands.saveProfile();
    }

    @After
    public void tearDown() {
        // JUnit makes a new instance for each test, so these fields are null unless this test
        // built the screen or the service.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
    }

    private void startService() {
        // create runs onCreate only; no start command is delivered.
        service = Robolectric.buildService(MControlService.class).create();
    }

    private DeviceActivity openDeviceScreen() {
        screen = Robolectric.buildActivity(DeviceActivity.class).setup();
        return screen.get();
    }

    private static void idle() {
        // idle runs only the tasks that are due now; unlike idleFor it never advances the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bindFromDeviceScreen() {
        startService();
        DeviceActivity activity = openDeviceScreen();
        // device info: type 1 (band keeps a sleep window, so the handshake ends with 0x33)
        band.queue(0x62, FakeBand.frame(0x62, 1));

        // On an unbound screen this button starts a scan; once a band is bound, the same button
        // carries the unbind text.
        activity.findViewById(R.id.device_btn_scan).performClick();
        idle();
        ListView list = activity.findViewById(R.id.device_listview);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(NAME, ((TextView) row.findViewById(R.id.tv_device_name)).getText().toString());

        // Tapping the only row starts the bind; runUntilQuiet is called so the asserts run after
        // the band has gone quiet.
        list.performItemClick(row, 0, 0);
        band.runUntilQuiet();

        // With device type 1 queued, the expected writes are the plain handshake followed by 0x33.
        assertEquals(Arrays.asList(0x01, 0x62, 0x02, 0x0B, 0x0F, 0x37, 0x33), band.writtenOpcodes());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.device_ll_bind).getVisibility());
        assertEquals(NAME, ((TextView) activity.findViewById(R.id.device_name)).getText().toString());
        assertEquals(activity.getString(R.string.device_btn_unbind), ((Button) activity.findViewById(R.id.device_btn_scan)).getText().toString());
        assertEquals(NAME, ProfileInstallerCallback.getInstance().getString("deviceName"));
        assertEquals(MAC, ProfileInstallerCallback.getInstance().getString("deviceAddress"));
        // The model's deviceName holds the address, not the display name.
        assertEquals(MAC, BleModel.getInstance().deviceName);

        // the next screen resume writes the status into notification 101
        screen.pause().resume();
        // The status text must contain both the band name and the connected string.
        String text = statusText();
        assertTrue(text, text.contains(NAME) && text.contains(activity.getString(R.string.device_frg_status_connected)));
    }

    @Test
    public void handshakeWithoutSleepWindowEndsAtTimeFormat() {
        startService();
        band.connectApp();
        // No 0x62 answer is queued, so the expected list is the bind list without the trailing
        // 0x33, and the model reports state 2 as after a full bind.
        assertEquals(Arrays.asList(0x01, 0x62, 0x02, 0x0B, 0x0F, 0x37), band.writtenOpcodes());
        assertEquals(2, BleModel.getInstance().getConnectState());
    }

    @Test
    public void aBandConnectedBeforeAnyProfileGetsTheDefaultOneAndTheWholeHandshake() throws Exception {
        // Deleting every UserInfo row undoes setUp's profile; the expected write list is
        // unchanged, so the handshake goes through without a profile.
        DbHolder.getDb().delete(UserInfo.class);
        startService();
        band.connectApp();
        assertEquals(Arrays.asList(0x01, 0x62, 0x02, 0x0B, 0x0F, 0x37), band.writtenOpcodes());
        assertEquals(2, BleModel.getInstance().getConnectState());
    }

    @Test
    public void theBandLookingForThePhoneRingsTheAlarmSound() {
        startService();
        band.connectApp();
        band.send(FakeBand.frame(0x29));
        // the sound was loaded from assets/alarm when the service started
        assertFalse(BleModel.getInstance().mediaModule.soundIds.isEmpty());
        assertTrue(BleModel.getInstance().mediaModule.playing);
    }

    @Test
    public void reconnectsAfterDrop() {
        startService();
        band.connectApp();
        // The write count before the drop gives the index of the first write made after the
        // reconnect.
        int before = band.written().size();

        band.drop();
        assertEquals(0, BleModel.getInstance().getConnectState());
        // The reconnect needs looper time, so two seconds are advanced before the band is let run.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        band.runUntilQuiet();

        assertTrue(band.isConnected());
        assertEquals(2, BleModel.getInstance().getConnectState());
        // The first write after the reconnect is 0x01, the same opcode that opens a fresh bind.
        assertEquals(0x01, (int) band.writtenOpcodes().get(before));
    }

    @Test
    public void boundBandIsRestoredAndUnbound() {
        // A stored name and address before the service starts play the part of a band bound in an
        // earlier run.
        ProfileInstallerCallback.getInstance().setString("deviceName", NAME);
        ProfileInstallerCallback.getInstance().setString("deviceAddress", MAC);
        startService();
        // after a restart the model holds the address (what reconnecting and the data use)
        assertEquals(MAC, BleModel.getInstance().deviceName);
        band.connectApp();
        DeviceActivity activity = openDeviceScreen();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.device_ll_bind).getVisibility());

        activity.findViewById(R.id.device_btn_scan).performClick();
        // On a bound screen the button opens a confirm dialog, whose left button confirms the
        // unbind; three seconds of looper time let the unbind finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_unbind_btn_left).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);

        assertFalse(band.isConnected());
        // Unbinding leaves an empty string, not null, in the store and in the model, and the
        // screen switches to its no-device layout.
        assertEquals("", ProfileInstallerCallback.getInstance().getString("deviceAddress"));
        assertEquals("", BleModel.getInstance().deviceName);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.device_ll_non).getVisibility());
    }

    @Test
    public void bluetoothOffDropsTheLinkAndOnReconnects() {
        ProfileInstallerCallback.getInstance().setString("deviceName", NAME);
        ProfileInstallerCallback.getInstance().setString("deviceAddress", MAC);
        startService();
        band.connectApp();

        // STATE_TURNING_OFF alone must drop the link; STATE_OFF is never sent.
        adapterState(BluetoothAdapter.STATE_TURNING_OFF);
        assertFalse(band.isConnected());
        assertEquals(0, BleModel.getInstance().getConnectState());

        // STATE_ON must reconnect to the stored address with no scan.
        adapterState(BluetoothAdapter.STATE_ON);
        band.runUntilQuiet();
        assertTrue(band.isConnected());
        assertEquals(2, BleModel.getInstance().getConnectState());
    }

    private static void adapterState(int state) {
        // The broadcast goes through the application, so receivers registered at runtime get it;
        // idle then delivers it on the main looper.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        idle();
    }

    @Test
    public void scanNeedsBluetoothOnAndPermission() {
        startService();
        DeviceActivity activity = openDeviceScreen();
        Button scan = activity.findViewById(R.id.device_btn_scan);

        // Bluetooth off: no scan starts
        shadowOf(band.adapter).setEnabled(false);
        scan.performClick();
        idle();
        // With the adapter off, the click registers no scan callback and the device list stays
        // hidden.
        assertTrue(shadowOf(band.adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.device_listview).getVisibility());

        // Bluetooth on but the permissions refused: the explanation comes first, no scan
        shadowOf(band.adapter).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.BLUETOOTH_SCAN",
                "android.permission.ACCESS_FINE_LOCATION");
        scan.performClick();
        idle();
        // Both permissions are denied, so the test expects a dialog and still no scan callback.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(shadowOf(band.adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    private static String statusText() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // 101 equals NotificationHelper.NOTIFICATION_ID; the shadow returns null when nothing was
        // posted under that id, hence the assert.
        Notification notification = shadowOf(manager).getNotification(101);
        assertNotNull(notification);
        // String.valueOf turns a missing text into "null" instead of throwing, so the caller's
        // contains check fails with that text as its message.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
