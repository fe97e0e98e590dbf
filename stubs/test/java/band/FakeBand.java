/*
 * Stand-in for the fitness band itself (the real device the app talks to over Bluetooth LE), for the
 * tests. It is built on Robolectric's Bluetooth shadows: the phone gets a Bluetooth LE adapter that is
 * on (and the Bluetooth/location permissions granted), and one band with a name and a MAC address
 * that a started scan reports to the app's scan callback. The band accepts the GATT connection and
 * offers service fff0 with characteristics fff6 (write) and fff7 (notify, descriptor 0x2902); the
 * 16-bit names sit on the Bluetooth base UUID, as the native library stand-in expands them. It
 * advertises for ten minutes (fake time) after install: each scan started meanwhile hears of it.
 * It keeps every frame the app writes to fff6 and answers each 16-byte frame with the frames queued
 * for its opcode (byte 0), or else with an acknowledgement (same opcode, zero payload, byte 15 the
 * checksum), sent as notifications on fff7 through the app's own BluetoothGattCallback
 * (onCharacteristicChanged) once the app has enabled them. GATT callbacks arrive on the main looper,
 * later, as on a phone; a closed connection gets no more callbacks. It knows nothing of the protocol
 * beyond the frame shape.
 */
package band;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.bluetooth.BleGattManager;
import app.device.BleModel;
import com.wellevo.j_style.MControlService;

public final class FakeBand {

    public static final UUID SERVICE = uuid("fff0");
    public static final UUID WRITE = uuid("fff6");
    public static final UUID NOTIFY = uuid("fff7");
    public static final UUID CCCD = uuid("2902");

    public final String name;
    public final String address;
    public final BluetoothAdapter adapter;
    public final BluetoothDevice device;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<byte[]> written = new ArrayList<>();
    private final Map<Integer, ArrayDeque<byte[][]>> queued = new HashMap<>();
    /** The latest GATT connection the app opened to the band. */
    private BluetoothGatt gatt;

    private FakeBand(String name, String address) {
        this.name = name;
        this.address = address;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGatt);
    }

    /**
     * Puts a band in range of the phone. It advertises: every running LE scan (and legacy LE scan)
     * hears of it once, shortly after it started, as a phone's scan does. Install it before the
     * app's Bluetooth host starts (MControlService.onCreate reads the phone's Bluetooth LE support).
     */
    public static FakeBand install(String name, String address) {
        FakeBand band = new FakeBand(name, address);
        band.main.post(band.advertise);
        return band;
    }

    /** How long (fake time) the band goes on advertising after install. */
    private static final long ADVERTISE_MS = 10 * 60 * 1000L;
    private final long advertiseUntil = SystemClock.uptimeMillis() + ADVERTISE_MS;
    private final Set<Object> reported = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Runnable advertise = new Runnable() {
        @Override
        public void run() {
            Set<Object> running = Collections.newSetFromMap(new IdentityHashMap<>());
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            if (scanner != null) {
                for (ShadowBluetoothLeScanner.ScanParams scan : shadowOf(scanner).getActiveScans()) {
                    ScanCallback callback = scan.scanCallback();
                    if (callback == null) {
                        continue;
                    }
                    running.add(callback);
                    if (!reported.contains(callback) && matches(scan.scanFilters())) {
                        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, scanResult());
                    }
                }
            }
            for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
                running.add(callback);
                if (!reported.contains(callback)) {
                    callback.onLeScan(device, RSSI, advertisement());
                }
            }
            reported.retainAll(running);
            reported.addAll(running);
            if (SystemClock.uptimeMillis() < advertiseUntil) {
                main.postDelayed(this, 100);
            }
        }
    };

    private static final int RSSI = -60;

    private boolean matches(List<ScanFilter> filters) {
        if (filters == null || filters.isEmpty()) {
            return true;
        }
        for (ScanFilter filter : filters) {
            if (filter.matches(scanResult())) {
                return true;
            }
        }
        return false;
    }

    /** Advertising data: flags and the complete local name. */
    private byte[] advertisement() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] adv = new byte[3 + 2 + nameBytes.length];
        adv[0] = 2;
        adv[1] = 0x01; // flags
        adv[2] = 0x06;
        adv[3] = (byte) (nameBytes.length + 1);
        adv[4] = 0x09; // complete local name
        System.arraycopy(nameBytes, 0, adv, 5, nameBytes.length);
        return adv;
    }

    private ScanResult scanResult() {
        return new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), RSSI, SystemClock.elapsedRealtimeNanos());
    }

    /** A 16-byte frame: the given bytes from byte 0, byte 15 = (sum of bytes 0..14) & 0xFF. */
    public static byte[] frame(int... bytes) {
        byte[] frame = new byte[16];
        for (int i = 0; i < bytes.length && i < 15; i++) {
            frame[i] = (byte) bytes[i];
        }
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            sum += frame[i];
        }
        frame[15] = (byte) (sum & 0xFF);
        return frame;
    }

    /** The next frame the app writes with this opcode is answered with these frames (in order). */
    public void queue(int opcode, byte[]... frames) {
        queued.computeIfAbsent(opcode & 0xFF, k -> new ArrayDeque<>()).add(frames);
    }

    /** Every frame the app wrote, in order. */
    public List<byte[]> written() {
        return new ArrayList<>(written);
    }

    public List<Integer> writtenOpcodes() {
        List<Integer> opcodes = new ArrayList<>();
        for (byte[] frame : written) {
            opcodes.add(frame.length > 0 ? frame[0] & 0xFF : -1);
        }
        return opcodes;
    }

    /** An unsolicited frame from the band (delivered now: the main looper is run). */
    public void send(byte[] frame) {
        final BluetoothGatt target = gatt;
        main.post(() -> notifyApp(target, frame));
        ShadowLooper.idleMainLooper();
    }

    /** The link drops (the band goes out of range / off); the app hears of it. */
    public void drop() {
        if (gatt != null) {
            shadowOf(gatt).notifyDisconnection(address);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Whether the app holds an open, connected GATT link to the band. */
    public boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected() && !shadowOf(gatt).isClosed();
    }

    /**
     * Connects the app to the band through the app's own code: the Bluetooth host (MControlService,
     * started when absent) and BleModel's GATT manager, then runs the main looper until the link is
     * up and the app has stopped writing (handshake done).
     */
    public void connectApp() {
        BleModel model = BleModel.getInstance();
        if (model.bleManagerHolder == null || model.bleManagerHolder.c == null) {
            Robolectric.buildService(MControlService.class).create();
        }
        BleGattManager manager = (BleGattManager) model.bleManagerHolder.c;
        manager.connect(address, model.autoConnect);
        runUntilQuiet();
    }

    /** Runs the main looper until the link is up and no frame was written for a second (max 60 s). */
    public void runUntilQuiet() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        int count = -1;
        for (int i = 0; i < 60; i++) {
            if (isConnected() && written.size() == count) {
                return;
            }
            count = written.size();
            looper.idleFor(1, TimeUnit.SECONDS);
        }
    }

    // ---- GATT side -------------------------------------------------------------------------

    private void onNewGatt(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattCallback appCallback = shadow.getGattCallback();
        shadow.setGattCallback(new Relay(newGatt, appCallback));

        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        // the band answers the connection request a moment later
        main.post(() -> {
            if (!shadow.isClosed()) {
                shadow.notifyConnection(address);
            }
        });
    }

    /** A frame the app wrote to fff6: kept, then answered. */
    private void onWrite(BluetoothGatt from, byte[] value) {
        written.add(value);
        if (value.length != 16) {
            return;
        }
        int opcode = value[0] & 0xFF;
        ArrayDeque<byte[][]> replies = queued.get(opcode);
        final byte[][] frames = replies != null && !replies.isEmpty() ? replies.poll() : new byte[][] {frame(opcode)};
        main.post(() -> {
            for (byte[] frame : frames) {
                notifyApp(from, frame);
            }
        });
    }

    /** A notification on fff7 to the app's callback, if the link is open and notifications are on. */
    private void notifyApp(BluetoothGatt to, byte[] frame) {
        if (to == null || !shadowOf(to).isConnected() || shadowOf(to).isClosed()) {
            return;
        }
        BluetoothGattService service = to.getService(SERVICE);
        if (service == null) {
            return;
        }
        BluetoothGattCharacteristic notify = service.getCharacteristic(NOTIFY);
        BluetoothGattDescriptor cccd = notify.getDescriptor(CCCD);
        if (!Arrays.equals(cccd.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            return;
        }
        byte[] value = frame.clone();
        notify.setValue(value);
        ((Relay) shadowOf(to).getGattCallback()).app.onCharacteristicChanged(to, notify, value);
    }

    private static UUID uuid(String name) {
        return UUID.fromString("0000" + name + "-0000-1000-8000-00805f9b34fb");
    }

    /**
     * Sits between the GATT shadow and the app's callback: hands each callback on later on the main
     * looper (never into the middle of the app's own call, as on a phone), drops them once the app
     * closed the connection, and sees the frames written to fff6.
     */
    private final class Relay extends BluetoothGattCallback {
        final BluetoothGatt own;
        final BluetoothGattCallback app;

        Relay(BluetoothGatt own, BluetoothGattCallback app) {
            this.own = own;
            this.app = app;
        }

        private void later(Runnable r) {
            main.post(() -> {
                if (!shadowOf(own).isClosed()) {
                    r.run();
                }
            });
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            later(() -> app.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            later(() -> app.onServicesDiscovered(g, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (WRITE.equals(c.getUuid()) && c.getValue() != null) {
                onWrite(g, c.getValue().clone());
            }
            later(() -> app.onCharacteristicWrite(g, c, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            later(() -> app.onDescriptorWrite(g, d, status));
        }
    }
}
