/*
 * Holds the single shared state for a Bluetooth band: connecting and scanning through held
 * managers, day-by-day history sync, phone-state listening, stopping alerts and setting up the
 * outdoor-run map. The three sync methods form a chain: summary sport for offsets 0 to 14, then
 * detailed sport for 0 to 14, then detailed heart rate for 0 to 6, each later stage running only
 * when its Syncing flag is set. A failed write reposts the same method through a SyncTask after
 * one second. setTimerActive arms a 60-second SyncTask that clears all sync counters and flags if
 * the timer is still active. When a map, location or sensor module is missing, the code starts
 * MControlService and comes back two seconds later through a Handler.Callback.
 */
package app.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.t0_2;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.col._3l.k8;
import com.amap.api.col._3l.n2_2;
import com.amap.api.col._3l.r0_2;
import com.amap.api.col._3l.s2_2;
import com.amap.api.col._3l.x0_2;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.MyTrafficStyle;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.wellevo.j_style.MControlService;
import com.wellevo.j_style.R;
import com.wellevo.j_style.notify.PhoneStateReceiver;
import com.wellevo.library.common.bluetooth.CommonManager;

import java.util.Locale;

import bluetooth.BluetoothScanner;
import org.greenrobot.eventbus.EventBus;
import compat.ScanCompat;
import app.bluetooth.BleGattManager;
import app.bluetooth.DeviceCompat;
import app.bluetooth.ReplySender;
import app.bluetooth.TaskRunnable;
import events.MessageEvent;
import location.LocationListener;
import app.log.AppContextHolder;
import app.log.LogHelper;
import media.MediaPlayerHelper;
import notification.NotificationHelper;
import app.outdoor.MyLocationListener;
import app.outdoor.OutdoorSportTracker;
import util.DataParser;
import app.device2.CallStateListener;
import app.device.protocol.BandCommands;
import app.devicesetup.ActionHandler;
import app.devicesetup.PermissionRequester;
import app.outdoor.ui.SportTasksListener;
import accessibility.SportUtils;
import vibration.VibrationHelper;
import wrappers.LazyValue;

public final class BleModel {

    /**
     * Written inside the synchronized block of getInstance and read outside it; volatile lets the
     * double-checked null test see a fully built instance.
     */
    public static volatile BleModel mInstance;
    public final String tag = BleModel.class.getSimpleName();
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * first calls getInstance; that thread needs a Looper, and every delayed retry, timeout and
     * service callback here runs on it.
     */
    public final Handler handler = new Handler();
    /**
     * This flag is passed to BleGattManager.connect on every direct connect.
     */
    public final boolean autoConnect = true;
    public final DataParser dataParser = new DataParser();
    public final t0_2 stateCallback = new t0_2(this);
    public final x0_2 scanCallback = new x0_2(this);
    /**
     * SyncTask mode 4 falls to the default branch of SyncTask.run, which is the sync timeout.
     */
    public final SyncTask timeoutTask = new SyncTask(this, 4);
    public final s2_2 connectCallback = new s2_2(this);
    /**
     * Modes 0 to 3 (the byte casts widen to int) rerun syncSumSport, syncDetailSport,
     * syncDetailHeartrate and release.
     */
    public final SyncTask sumSyncTask = new SyncTask(this, (byte) 0);
    public final SyncTask sportSyncTask = new SyncTask(this, (byte) 1);
    public final SyncTask heartrateSyncTask = new SyncTask(this, (byte) 2);
    public final SyncTask stopTask = new SyncTask(this, (byte) 3);
    public String deviceName;
    public String firmwareVersion;
    public String deviceModel;
    public String deviceSn;
    /** Address of the bound band as stored (MControlService restores it). */
    public String deviceAddress;
    /** Status texts of the connection notification. */
    public String connectedText;
    public String disconnectedText;
    public Context context;
    public k8 bleManagerHolder;
    public r0_2 bleScanHolder;
    public r0_2 gattHolder;
    public VibrationHelper vibrationModule;
    public MediaPlayerHelper mediaModule;
    public OutdoorSportTracker mapModule;
    // step-sensor module of the outdoor run; nothing in this version creates one
    public Object sensorModule;
    public TelephonyManager telephonyManager;
    public PhoneStateReceiver phoneStateReceiver;
    public CallStateListener phoneStateListener;
    public int retryCount;
    /**
     * True while the 60-second timeout from setTimerActive(true) is pending; the timeout resets
     * sync state only while this is still true.
     */
    public boolean timerActive;
    /**
     * Day offset of the next summary request, sent as byte 1 of the command; syncSumSport ends the
     * pass once it exceeds 14 and sets it back to 0.
     */
    public int sumSportDay;
    public boolean sumSportSyncing;
    public int detailSportDay;
    public boolean detailSportSyncing;
    public int detailHeartrateDay;
    public int progressMax = 100;
    public boolean detailHeartrateSyncing;
    /** Highest heart rate a reading may have; 0 means unset (the parsers then take 200). */
    public int prevSetMaxHeartrate;
    public int syncCount;

    public BleModel() {
    }

    /**
     * Builds the one shared instance lazily; the outer null test skips the lock once the instance
     * exists, and the inner one stops two threads that both saw null from each building one.
     */
    public static BleModel getInstance() {
        if (mInstance == null) {
            synchronized (BleModel.class) {
                if (mInstance == null) {
                    mInstance = new BleModel();
                }
            }
        }
        return mInstance;
    }

    /**
     * On API 31 and up only the BLUETOOTH_CONNECT permission is requested, with ActionHandler mode
     * 6 handling the result; below that the system enable-Bluetooth dialog starts with request
     * code 0, and a failure to start it is only printed.
     */
    public static void requestBluetoothEnable(FragmentActivity activity) {
        if (Build.VERSION.SDK_INT >= 31) {
            LazyValue lazyValue = PermissionRequester.emptyListener;
            SportUtils.getSingleton().requestPermissions(activity, 0, new ActionHandler(activity, 6), "android.permission.BLUETOOTH_CONNECT");
        } else {
            CommonManager.getInstance();
            try {
                activity.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null or empty address is ignored. On API 31 and up the connect happens in the n2_2
     * callback after the BLUETOOTH_CONNECT request; below that it happens at once.
     */
    public void connectDevice(FragmentActivity activity, String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            LazyValue lazyValue = PermissionRequester.emptyListener;
            SportUtils.getSingleton().requestPermissions(activity, 0, new n2_2(this, str), "android.permission.BLUETOOTH_CONNECT");
        } else {
            // On this path bleManagerHolder is read without a null test, so it has to be set
            // before the first connect; a missing manager inside it is only logged.
            BleGattManager bleManager = (BleGattManager) bleManagerHolder.c;
            if (bleManager != null) {
                bleManager.connect(str, autoConnect);
            } else {
                LogHelper.logError("BleModel", "mBleManager is null !!!");
            }
        }
    }

    public void reconnect() {
        // Does nothing while deviceName is null or empty.
        if (!TextUtils.isEmpty(deviceName)) {
            BleGattManager bleManager = (BleGattManager) bleManagerHolder.c;
            if (bleManager != null) {
                // The GATT is closed first, then the new connect uses the manager's own stored
                // address and autoReconnect flag, not this class's deviceAddress or autoConnect.
                bleManager.closeGatt();
                bleManager.connect(bleManager.deviceAddress, bleManager.autoReconnect);
            } else {
                LogHelper.logError("BleModel", "mBleManager is null !!!");
            }
        }
    }

    /**
     * Returns the manager's connectionState, or 0 when the holder or the manager inside it is
     * missing, so 0 also covers having no manager.
     */
    public int getConnectState() {
        if (bleManagerHolder == null) {
            return 0;
        }
        int state = 0;
        BleGattManager bleManager = (BleGattManager) bleManagerHolder.c;
        if (bleManager != null) {
            state = bleManager.connectionState;
        } else {
            LogHelper.logError("BleModel", "mBleManager is null !!!");
        }
        return state;
    }

    /**
     * Last stage of the sync chain: one day of detailed heart rate per call. This method does not
     * advance the counter, so it asks for the current detailHeartrateDay, and the counter must be
     * raised between calls for the pass to move on.
     */
    public void syncDetailHeartrate() {
        // When checkConnected reports no connection, the call returns and leaves counters, flags
        // and the timeout as they are.
        if (!BandCommands.getInstance().checkConnected(null)) {
            return;
        }

        // Offsets 0 to 6 are requested, seven days in all; offset 7 ends the pass, resets the
        // counter and flag and cancels the timeout.
        if (this.detailHeartrateDay > 6) {
            String str = this.tag;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("详细心率信息同步完成：detailHeartrateDayID=");
            stringBuilder.append(this.detailHeartrateDay);
            LogHelper.logInfo(str, stringBuilder.toString());
            this.detailHeartrateDay = 0;
            this.detailHeartrateSyncing = false;
            setTimerActive(false);
            return;
        }

        String dateBeforeDays = SportUtils.getDateBeforeDays(this.detailHeartrateDay);
        String tag = this.tag;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("设备：");
        stringBuilder.append(this.deviceName);
        stringBuilder.append("，详细心率信息同步中：前");
        stringBuilder.append(this.detailHeartrateDay);
        stringBuilder.append("天，日期:");
        stringBuilder.append(dateBeforeDays);
        LogHelper.logInfo(tag, stringBuilder.toString());
        // 16-byte command: opcode, day offset, checksum in the last byte
        byte[] command = new byte[16];
        // For offset 3 the frame is 80, 3, thirteen zero bytes and the checksum byte.
        command[0] = 80;
        command[1] = (byte) this.detailHeartrateDay;
        // checksum is called while byte 15 is still 0, so it covers bytes 0 to 14.
        // Bytes 2 to 14 stay 0.
        command[15] = BandCommands.checksum(command);
        LogHelper.logInfo("e", SportUtils.bytesToHexString(command));
        // writeData returns false when no manager, GATT, service or characteristic is available or
        // when the write is refused; heartrateSyncTask then calls this method again after 1000 ms
        // for the same offset.
        if (!writeData(command)) {
            this.handler.postDelayed(heartrateSyncTask, 1000);
        }
    }

    /**
     * Middle stage: fifteen days of detailed sport, offsets 0 to 14 with opcode 67, one per call,
     * and like the other stages it does not advance its counter.
     */
    public void syncDetailSport() {
        if (!BandCommands.getInstance().checkConnected(null)) {
            return;
        }

        if (this.detailSportDay > 14) {
            String str = this.tag;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("详细运动信息同步完成：detailSportDayID=");
            stringBuilder.append(this.detailSportDay);
            LogHelper.logInfo(str, stringBuilder.toString());
            this.detailSportDay = 0;
            this.detailSportSyncing = false;
            // When the pass ends and the heart-rate flag is set, that stage starts right away and
            // the timeout stays armed for it; otherwise the timeout is cancelled.
            if (this.detailHeartrateSyncing) {
                LogHelper.logInfo(this.tag, "开始同步详细心率信息");
                syncDetailHeartrate();
                return;
            }
            setTimerActive(false);
            return;
        }

        String dateBeforeDays = SportUtils.getDateBeforeDays(this.detailSportDay);
        String tag = this.tag;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("设备：");
        stringBuilder.append(this.deviceName);
        stringBuilder.append("，详细运动信息同步中：前");
        stringBuilder.append(this.detailSportDay);
        stringBuilder.append("天，日期:");
        stringBuilder.append(dateBeforeDays);
        LogHelper.logInfo(tag, stringBuilder.toString());
        // 16-byte command: opcode, day offset, checksum in the last byte
        byte[] command = new byte[16];
        command[0] = 67;
        command[1] = (byte) this.detailSportDay;
        command[15] = BandCommands.checksum(command);
        LogHelper.logInfo("e", SportUtils.bytesToHexString(command));
        if (!writeData(command)) {
            this.handler.postDelayed(this.sportSyncTask, 1000);
        }
    }

    /**
     * First stage of the chain: summary sport for offsets 0 to 14 with opcode 7.
     */
    public void syncSumSport() {
        if (!BandCommands.getInstance().checkConnected(null)) {
            return;
        }

        if (this.sumSportDay > 14) {
            String str = this.tag;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("总运动信息同步完成：sumSportDayID=");
            stringBuilder.append(this.sumSportDay);
            LogHelper.logInfo(str, stringBuilder.toString());
            this.sumSportDay = 0;
            this.sumSportSyncing = false;
            // After the summary pass the order is detailed sport if flagged, else detailed heart
            // rate if flagged, else the timeout is cancelled; when both are flagged, heart rate is
            // reached later from syncDetailSport.
            if (this.detailSportSyncing) {
                LogHelper.logInfo(this.tag, "开始同步详细运动信息");
                syncDetailSport();
                return;
            } else if (this.detailHeartrateSyncing) {
                LogHelper.logInfo(this.tag, "开始同步详细心率信息");
                syncDetailHeartrate();
                return;
            } else {
                setTimerActive(false);
                return;
            }
        }

        String dateBeforeDays = SportUtils.getDateBeforeDays(this.sumSportDay);
        String tag = this.tag;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("设备：");
        stringBuilder.append(this.deviceName);
        stringBuilder.append("，总运动信息同步中：前");
        stringBuilder.append(this.sumSportDay);
        stringBuilder.append("天，日期:");
        stringBuilder.append(dateBeforeDays);
        LogHelper.logInfo(tag, stringBuilder.toString());
        // 16-byte command: opcode, day offset, checksum in the last byte
        byte[] command = new byte[16];
        // Offset 14 gives 7, 14, thirteen zero bytes and the checksum; offsets stay at 14 or below
        // here, so the byte cast cannot wrap.
        command[0] = 7;
        command[1] = (byte) this.sumSportDay;
        command[15] = BandCommands.checksum(command);
        LogHelper.logInfo("e", SportUtils.bytesToHexString(command));
        // A failed write retries the same offset after 1000 ms through sumSyncTask (mode 0).
        if (!writeData(command)) {
            this.handler.postDelayed(this.sumSyncTask, 1000);
        }
    }

    /**
     * A measurement reading from the band (code 83, three values) or its end (code 84, null),
     * posted as event 83.
     */
    public void onResult(int[] values) {
        android.os.Message msg = new android.os.Message();
        msg.what = 83;
        msg.obj = values;
        ReplySender.sendMessage(msg, EventBus.getDefault());
    }

    /**
     * Stops alerts: notification 101 is replaced with one of empty text, the sound pool is paused
     * and vibration is cancelled; modules not yet created are skipped.
     */
    public void release() {
        // stopTask (mode 3) runs this same method, so removing it keeps a pending run from
        // releasing again later.
        this.handler.removeCallbacks(this.stopTask);
        NotificationHelper notificationHelper = NotificationHelper.getInstance();
        // The rebuilt empty-text notification is stored in the helper and shown under the same id
        // 101, so it replaces the earlier one instead of being cancelled.
        notificationHelper.notificationManager.notify(101, notificationHelper.notification = notificationHelper.createBuilder("").build());
        notificationHelper.active = false;
        if (this.mediaModule != null) {
            // autoPause pauses every active stream of the SoundPool, and playing is cleared to
            // match.
            this.mediaModule.soundPool.autoPause();
            this.mediaModule.playing = false;
        }
        if (this.vibrationModule != null) {
            Vibrator vibrator = this.vibrationModule.vibrator;
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.cancel();
            }
        }
        this.handler.removeCallbacks(this.stopTask);
    }

    /**
     * Starts MControlService as a foreground service on API 26 and up and as a plain service below
     * that; when a callback is given, a TaskRunnable with mode 14 for it runs 2000 ms later.
     */
    public void startMControlService(Handler.Callback callback) {
        Intent intent = new Intent(AppContextHolder.getInstance().context, MControlService.class);
        if (Build.VERSION.SDK_INT >= 26) {
            DeviceCompat.startForegroundService(AppContextHolder.getInstance().context, intent);
        } else {
            AppContextHolder.getInstance().context.startService(intent);
        }
        if (callback != null) {
            // MapCallback and ResultCallback repeat their setup only for a message whose what is
            // 1.
            this.handler.postDelayed(new TaskRunnable(14, callback), 2000);
        }
    }

    /**
     * Only true does anything; false unregisters neither the listener nor the receiver. context
     * has to be set before this call.
     */
    public void listenPhoneState(boolean z) {

        if (!z) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and up telephonyManager marks that listening has begun; if
            // getSystemService returns null it stays null, and a later call tries again with a new
            // listener.
            if (this.telephonyManager != null) {
                return;
            }
            this.phoneStateListener = new CallStateListener();
            this.telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            if (this.telephonyManager != null) {
                // 32 is PhoneStateListener.LISTEN_CALL_STATE, so only call-state changes are
                // delivered.
                this.telephonyManager.listen(this.phoneStateListener, 32);
            }
        } else if (this.phoneStateReceiver != null) {
        } else {
            // Below API 28 a PHONE_STATE broadcast receiver is registered once at the highest
            // priority; while phoneStateReceiver is non-null, later calls do nothing.
            this.phoneStateReceiver = new PhoneStateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.PHONE_STATE");
            intentFilter.setPriority(Integer.MAX_VALUE);
            this.context.registerReceiver(this.phoneStateReceiver, intentFilter);
        }
    }

    /**
     * true starts a scan through the BluetoothScanner in bleScanHolder.a and false stops it; a
     * start happens only when CommonManager reports state 0 and no scan is already running.
     */
    public void scanDevices(boolean z) {
        if (z) {
            r0_2 scanHolder = this.bleScanHolder;
            if (CommonManager.getInstance().getState() == 0) {
                BluetoothScanner scanner = (BluetoothScanner) scanHolder.a;
                if (scanner != null) {
                    String s = "startScan --> mScanning = " + scanner.scanning;
                    LogHelper.logInfo(scanner.tag, s, new Object[0]);
                    if (!scanner.scanning) {
                        // scanning is set before the start call, so a second call while starting
                        // is skipped; on API 21 and up it stays true, since
                        // BluetoothLeScanner.startScan returns nothing to check.
                        scanner.scanning = true;
                        if (Build.VERSION.SDK_INT >= 21) {
                            scanner.leScanner = scanner.bluetoothAdapter.getBluetoothLeScanner();
                            // A non-empty scanResults list is passed as the filter argument of
                            // startScan; when the list is empty, ScanCompat starts the scan
                            // without it.
                            if (scanner.scanResults.size() > 0) {
                                scanner.leScanner.startScan(scanner.scanResults, scanner.scanSettings, scanner.scanCallback);
                            } else {
                                ScanCompat.startScan(scanner.leScanner, scanner.scanSettings, scanner.scanCallback);
                            }
                        } else {
                            // The legacy path first stops any earlier scan using the same
                            // callback, then keeps the boolean from startLeScan, so a refused
                            // start leaves scanning false.
                            scanner.bluetoothAdapter.stopLeScan(scanner.legacyCallback);
                            scanner.scanning = scanner.bluetoothAdapter.startLeScan(scanner.legacyCallback);
                        }
                        // Event 1000 is posted only for a scan that started and only when a
                        // listener is set.
                        if (scanner.scanning && scanner.listener != null) {
                            EventBus.getDefault().post(new MessageEvent(1000));
                        }
                    }
                } else {
                    LogHelper.logError("BleScanModel", "mBleScanManager is null !!!");
                }
            }
        } else {
            // Stopping checks neither the CommonManager state nor the scanning flag.
            BluetoothScanner scanner = (BluetoothScanner) this.bleScanHolder.a;
            if (scanner != null) {
                scanner.stopScan();
            } else {
                LogHelper.logError("BleScanModel", "mBleScanManager is null !!!");
            }
        }
    }

    /**
     * Writes one frame to the characteristic at notifyUuid within serviceUuid and returns the
     * result of writeCharacteristic; every path that cannot reach the characteristic returns
     * false, which the sync methods take as a failed write to retry.
     */
    public boolean writeData(byte[] bArr) {
        boolean z = false;
        if (this.bleManagerHolder == null) {
            return false;
        }
        BleGattManager bleManager = (BleGattManager) this.bleManagerHolder.c;
        if (bleManager != null) {
            // The GATT is a static field of BleGattManager, not of the held instance; when it is
            // null the method returns false without logging or disconnecting.
            BluetoothGatt gatt = BleGattManager.gatt;
            if (gatt != null) {
                BluetoothGattService service = gatt.getService(bleManager.serviceUuid);
                String managerTag = bleManager.tag;
                if (service == null) {
                    LogHelper.logError(managerTag, "service not found!");
                    // A missing service, like a missing characteristic below, disconnects the
                    // manager and still returns false.
                    bleManager.disconnect();
                } else {
                    BluetoothGattCharacteristic characteristic = service.getCharacteristic(bleManager.notifyUuid);
                    if (characteristic == null) {
                        bleManager.disconnect();
                        LogHelper.logError(managerTag, "READ_WRITE Copntrol Point charateristic not found!");
                    } else {
                        characteristic.setValue(bArr);
                        z = BleGattManager.gatt.writeCharacteristic(characteristic);
                        StringBuilder builder = new StringBuilder("writeCharacteristic=")
                                .append(characteristic.getUuid()).append(" -- write : ").append(z)
                                .append("\nwriteValue = ");
                        String s;
                        // Each byte prints as two upper-case hex digits and a space, so {7, 0, -1}
                        // logs as "07 00 FF "; an empty array logs "no data".
                        if (bArr.length > 0) {
                            StringBuilder hexBuilder = new StringBuilder(bArr.length);
                            int length = bArr.length;
                            for (int i = 0; i < length; i++) {
                                hexBuilder.append(String.format("%02X ", Byte.valueOf(bArr[i])));
                            }
                            s = hexBuilder.toString();
                        } else {
                            s = "no data";
                        }
                        LogHelper.logInfo(managerTag, builder.append(s).toString());
                    }
                }
            }
        } else {
            LogHelper.logError("BleModel", "mBleManager is null !!!");
        }
        return z;
    }

    /**
     * Starts MControlService and gives ResultCallback mode 0 the listener; on a message whose what
     * is 1, that callback calls this method again, which starts the service again and schedules
     * another round.
     */
    public void requestLocation(LocationListener listener) {
        LogHelper.logInfo(this.tag, "mLocationManager is null", new Object[0]);
        startMControlService(new ResultCallback(this, listener, 0));
    }

    /**
     * true posts timeoutTask to run in 60000 ms and false removes every pending post of it;
     * Handler does not merge duplicates, so two true calls queue two timeouts.
     */
    public void setTimerActive(boolean z) {
        SyncTask syncTask = this.timeoutTask;
        if (z) {
            handler.postDelayed(syncTask, 60000);
        } else {
            this.handler.removeCallbacks(syncTask);
        }
        this.timerActive = z;
    }

    /**
     * Sets up the map once per OutdoorSportTracker. With no tracker the service is started and
     * MapCallback calls this method again; with a tracker that already has a map, nothing changes,
     * not even the listener.
     */
    public void initMap(AMap map, SportTasksListener sportTasksListener) {
        if (this.mapModule != null) {

            if (this.mapModule.map == null) {
                this.mapModule.map = map;
                this.mapModule.callback = sportTasksListener;
                this.mapModule.sportRecord.setEnabled(true);
                this.mapModule.map.getUiSettings().setZoomControlsEnabled(false);
                this.mapModule.map.getUiSettings().setTiltGesturesEnabled(false);
                this.mapModule.map.getUiSettings().setRotateGesturesEnabled(false);
                this.mapModule.map.setMyLocationEnabled(true);
                this.mapModule.map.setOnMyLocationChangeListener(new MyLocationListener(this.mapModule));
                // Any Chinese locale, such as zh_TW whose language is zh, gets zh_cn; every other
                // language gets en.
                if (Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage())) {
                    this.mapModule.map.setMapLanguage("zh_cn");
                } else {
                    this.mapModule.map.setMapLanguage("en");
                }
                // Zoom 17, a location marker drawn with gps_point, no accuracy ring (zero stroke
                // and a fully transparent fill) and a location interval of 1000 ms.
                this.mapModule.map.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
                MyLocationStyle myLocationStyle = new MyLocationStyle();
                myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
                myLocationStyle.strokeWidth(0.0f);
                myLocationStyle.radiusFillColor(0);
                myLocationStyle.interval(1000);
                this.mapModule.map.setMyLocationStyle(myLocationStyle);
                MyTrafficStyle myTrafficStyle = new MyTrafficStyle();
                myTrafficStyle.setSeriousCongestedColor(-7208950);
                myTrafficStyle.setCongestedColor(-1441006);
                myTrafficStyle.setSlowColor(-35576);
                myTrafficStyle.setSmoothColor(-16735735);
                myTrafficStyle.setRatio(0.8f);
                this.mapModule.map.setMyTrafficStyle(myTrafficStyle);
                // Marker pulse kept on the tracker: alpha fades from 0.5 to 0 while scale grows
                // from 1 to 5.5 times, each over 1000 ms with a repeat count of -1, on a linear
                // interpolator.
                this.mapModule.markerAnimation = new AnimationSet(true);
                Animation alphaAnimation = new AlphaAnimation(0.5f, 0.0f);
                alphaAnimation.setDuration(1000);
                alphaAnimation.setRepeatCount(-1);
                Animation scaleAnimation = new ScaleAnimation(1.0f, 5.5f, 1.0f, 5.5f);
                scaleAnimation.setDuration(1000);
                scaleAnimation.setRepeatCount(-1);
                this.mapModule.markerAnimation.addAnimation(alphaAnimation);
                this.mapModule.markerAnimation.addAnimation(scaleAnimation);
                this.mapModule.markerAnimation.setInterpolator(new LinearInterpolator());
            }
        } else {
            LogHelper.logInfo(this.tag, "mAMapModule is null", new Object[0]);
            startMControlService(new MapCallback(this, map, sportTasksListener));
        }
    }

    /**
     * Follows the same route as requestLocation but through ResultCallback mode 1, which calls
     * this method again on a message whose what is 1.
     */
    public void initSensor(LocationListener listener) {
        LogHelper.logInfo(this.tag, "mSensorModule is null", new Object[0]);
        startMControlService(new ResultCallback(this, listener, 1));
    }
}
