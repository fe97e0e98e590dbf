/*
 * Runs one step of a band command sequence on a Handler, picked by the action number it was made
 * with. Each step from 1 up checks the connection state, writes one packet through BleModel and
 * reposts itself after 3000 ms, so it repeats every three seconds until something removes it. If
 * the state is not 2, it removes the timeout task and returns without reposting. Action 0 is the
 * timeout: it cancels every step and then either reports failure once or reconnects. All shared
 * state lives in the NotificationHelper: the sibling tasks, the user info, the retry count and the
 * report flag.
 */
package app.device.protocol;

import android.os.Handler;

import com.wellevo.j_style.entitys.UserInfo;

import accessibility.SportUtils;
import app.device.BleModel;
import app.log.LogHelper;
import app.storage.ProfileInstallerCallback;
import util.DataParser;
import events.MessageEvent;

public final class SyncTask implements Runnable {

    /**
     * 0 to 6 select a case below; any other value, such as 7, runs the default case.
     */
    public final int action;
    /**
     * Owns the Handler, kept in its context field, and the sibling tasks that this step removes.
     */
    public final NotificationHelper task;



    public SyncTask ( NotificationHelper task , int action ) {
        this.task = task;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run ( ) {
        int deviceWeight;
        NotificationHelper deviceOperations = this.task;
        switch (this.action ) {
            // cancelCallbacks removes every task, this one included; with showWhen set, event 1006
            // is posted and the flag cleared, otherwise reconnect is called.
            case 0:

                LogHelper.logError(deviceOperations.channelId, "绑定命令超时");
                deviceOperations.cancelCallbacks();
                if (deviceOperations.showWhen) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(1006));
                    deviceOperations.showWhen = false;
                    return;
                }
                BleModel.getInstance().reconnect();
                return;


            case 1:
                // While the state is not 2, this stops the timeout and, by not reposting, ends
                // this step too.
                if (BleModel.getInstance().getConnectState() != 2) {
                    ((Handler) deviceOperations.context).removeCallbacks((SyncTask) deviceOperations.timeoutTask);
                    return;
                }
                BleModel instance = BleModel.getInstance();
                BandCommands commandBuilder = BandCommands.getInstance();
                // The current date and time from SportUtils go out in a set-date command.
                int[] currentTimeArray = SportUtils.getCurrentDateTime();
                commandBuilder.getClass();
                instance.writeData(BandCommands.buildSetDateCommand(currentTimeArray));
                ((Handler) deviceOperations.context).postDelayed(this, 3000L);
                return;



            case 2:
                if (BleModel.getInstance().getConnectState() != 2) {
                    ((Handler) deviceOperations.context).removeCallbacks((SyncTask) deviceOperations.timeoutTask);
                    return;
                }
                // gives up after more than 6 attempts
                int i2 = deviceOperations.priority;
                if (i2 > 6) {
                    ((Handler) deviceOperations.context).removeCallbacks(this);
                    ((Handler) deviceOperations.context).removeCallbacks((SyncTask) deviceOperations.timeoutTask);
                    // On giving up, the same showWhen rule as the timeout chooses between event
                    // 1006 and reconnect.
                    if (deviceOperations.showWhen) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(1006));
                        deviceOperations.showWhen = false;
                        return;
                    }
                    BleModel.getInstance().reconnect();
                    return;
                }
                // Counting before the send means counts 0 to 6 send seven packets; the eighth run
                // sees 7 and gives up.
                deviceOperations.priority = i2 + 1;
                BleModel instance2 = BleModel.getInstance();
                BandCommands.getInstance().getClass();
                // All 16 bytes are zero apart from the first byte and the last, which holds the
                // checksum computed while that byte is still 0.
                byte[] packet = new byte[16];
                packet[0] = 98;
                packet[15] = BandCommands.checksum(packet);
                LogHelper.logInfo("e", SportUtils.bytesToHexString(packet));
                instance2.writeData(packet);
                ((Handler) deviceOperations.context).postDelayed(this, 3000L);
                return;



            case 3:
                if (BleModel.getInstance().getConnectState() != 2) {
                    ((Handler) deviceOperations.context).removeCallbacks((SyncTask) deviceOperations.timeoutTask);
                    return;
                }
                // null selects the fixed fallback profile below; the field is read again on every
                // repeat.
                UserInfo userInfo = (UserInfo) deviceOperations.actions;
                if (userInfo != null) {
                    int unit = userInfo.getUnit();
                    // unit packs settings as decimal digits; e.g. 1213 gives height unit 1
                    // (thousands) and weight unit 2 (hundreds).
                    int heightUnit = unit / 1000;
                    int weightUnit = (unit % 1000) / 100;
                    BleModel instance3 = BleModel.getInstance();
                    BandCommands commandBuilder2 = BandCommands.getInstance();
                    int sex = ((UserInfo) deviceOperations.actions).getSex();
                    int age = ((UserInfo) deviceOperations.actions).getAge();
                    int deviceHeight;
                    if (heightUnit == 1) {
                        DataParser dataParser = DataParser.getInstance();
                        int height = ((UserInfo) deviceOperations.actions).getHeight();
                        dataParser.getClass();
                        // Height unit 1 scales by 2.54 and truncates, e.g. 70 becomes 177; any
                        // other unit sends the stored height unchanged.
                        deviceHeight = (int) (((double) height) * 2.54d);
                    } else {
                        deviceHeight = ((UserInfo) deviceOperations.actions).getHeight();
                    }
                    // Weight unit 1 or 2 goes through the matching DataParser conversion; any
                    // other digit sends the stored weight unchanged.
                    if (weightUnit == 1) {
                        DataParser dataParser = DataParser.getInstance();
                        int weight = ((UserInfo) deviceOperations.actions).getWeight();
                        dataParser.getClass();
                        deviceWeight = DataParser.convertWeightUnitOne(weight);
                    } else if (weightUnit == 2) {
                        DataParser dataParser = DataParser.getInstance();
                        int weight2 = ((UserInfo) deviceOperations.actions).getWeight();
                        dataParser.getClass();
                        deviceWeight = DataParser.convertWeightUnitTwo(weight2);
                    } else {
                        deviceWeight = ((UserInfo) deviceOperations.actions).getWeight();
                    }
                    commandBuilder2.getClass();
                    instance3.writeData(BandCommands.buildUserProfileCommand(sex, age, deviceHeight, deviceWeight));
                } else {
                    BleModel instance4 = BleModel.getInstance();
                    BandCommands commandBuilder3 = BandCommands.getInstance();
                    commandBuilder3.getClass();
                    instance4.writeData(BandCommands.buildUserProfileCommand(0, 26, 175, 65));
                }
                ((Handler) deviceOperations.context).postDelayed(this, 3000L);
                return;



            case 4:
                if (BleModel.getInstance().getConnectState() != 2) {
                    ((Handler) deviceOperations.context).removeCallbacks((SyncTask) deviceOperations.timeoutTask);
                    return;
                }
                BleModel instance5 = BleModel.getInstance();
                BandCommands commandBuilder4 = BandCommands.getInstance();
                ProfileInstallerCallback instance6 = ProfileInstallerCallback.getInstance();
                instance6.getClass();
                // Step target from the preferences, 10000 when none is stored.
                int optInt = ProfileInstallerCallback.store.preferences.getInt("step_target", 10000);
                commandBuilder4.getClass();
                instance5.writeData(BandCommands.buildTimeSyncCommand(optInt));
                ((Handler) deviceOperations.context).postDelayed(this, 3000L);
                return;



            case 5:
                if (BleModel.getInstance().getConnectState() != 2) {
                    ((Handler) deviceOperations.context).removeCallbacks((SyncTask) deviceOperations.timeoutTask);
                    return;
                }
                // Tens digit of the stored unit, or 0 when no user info is set; e.g. unit 1213
                // sends 1.
                int unit2 = deviceOperations.actions != null
                        ? (((UserInfo) deviceOperations.actions).getUnit() % 100) / 10 : 0;
                BleModel instance7 = BleModel.getInstance();
                BandCommands commandBuilder5 = BandCommands.getInstance();
                commandBuilder5.getClass();
                instance7.writeData(BandCommands.buildStatusQueryCommand(unit2));
                ((Handler) deviceOperations.context).postDelayed(this, 3000L);
                return;


            case 6:
                if (BleModel.getInstance().getConnectState() != 2) {
                    ((Handler) deviceOperations.context).removeCallbacks((SyncTask) deviceOperations.timeoutTask);
                    return;
                }
                // Ones digit, or 0 when no user info is set, e.g. unit 1213 sends 3.
                int unit3 = deviceOperations.actions != null
                        ? ((UserInfo) deviceOperations.actions).getUnit() % 10 : 0;
                BleModel instance8 = BleModel.getInstance();
                BandCommands commandBuilder6 = BandCommands.getInstance();
                commandBuilder6.getClass();
                instance8.writeData(BandCommands.buildSyncRequestCommand(unit3));
                ((Handler) deviceOperations.context).postDelayed(this, 3000L);
                return;

            // Action 7 and any other number send a packet with first byte 51, built the same way
            // as action 2 but with no retry limit.
            default:
                if (BleModel.getInstance().getConnectState() != 2) {
                    ((Handler) deviceOperations.context).removeCallbacks((SyncTask) deviceOperations.timeoutTask);
                    return;
                }
                BleModel instance9 = BleModel.getInstance();
                BandCommands.getInstance().getClass();
                byte[] infoPacket = new byte[16];
                infoPacket[0] = 51;
                infoPacket[15] = BandCommands.checksum(infoPacket);
                LogHelper.logInfo("e", SportUtils.bytesToHexString(infoPacket));
                instance9.writeData(infoPacket);
                ((Handler) deviceOperations.context).postDelayed(this, 3000L);
                return;
        }
    }
}
