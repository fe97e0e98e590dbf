/*
 * Relays Bluetooth adapter state broadcasts to the SyncStep listeners kept in the CommonManager
 * passed in. It calls onDisabled as the adapter starts turning off and onEnabled once it is on.
 */
package com.wellevo.library.common.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sync.SyncStep;

import java.util.concurrent.CopyOnWriteArraySet;

public class StateReceiver extends BroadcastReceiver {

    public final CommonManager manager;

    public StateReceiver(CommonManager commonManager) {
        manager = commonManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra defaults to STATE_OFF, which matches neither branch, so no listener is
        // called.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);

        // 13 = STATE_TURNING_OFF, 12 = STATE_ON
        if (state == 13) {
            for (SyncStep step : (CopyOnWriteArraySet<SyncStep>) manager.listeners) {
                step.onDisabled();
            }

        } else if (state == 12) {
            for (SyncStep step : (CopyOnWriteArraySet<SyncStep>) manager.listeners) {
                step.onEnabled();
            }
        }
    }

}
