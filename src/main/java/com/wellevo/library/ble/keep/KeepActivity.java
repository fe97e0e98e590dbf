/*
 * Runs a tiny activity that tries to keep the app alive while the screen is off. It finishes when
 * the notification's stop action is broadcast. On battery or minute ticks with the screen off, it
 * sends a wake broadcast and finishes on every second tick. If it is destroyed while the screen is
 * still off, it hands a new instance to KeepManager to start again. If it stops without finishing,
 * changing configuration or launching another activity, it broadcasts background mode on.
 */
package com.wellevo.library.ble.keep;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

/**
 *  保活用的 1 像素页面
 */
public class KeepActivity extends Activity {
    private String tag = KeepActivity.class.getSimpleName();
    private boolean startingActivity;
    private int tickCount;

    private BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private BroadcastReceiver tickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Counts consecutive ticks seen with the screen off and resets on any tick with the
            // screen on. ACTION_BATTERY_CHANGED is sticky, so registering delivers one intent at
            // once. With the screen off the count is then 1, and the first minute tick brings it
            // to 2, which fires the broadcast.
            if (!NotificationHelper.getInstance().isScreenOn())
                tickCount ++;
            else
                tickCount = 0;

            if (tickCount != 0 && tickCount % 2 == 0) { // 拉活
                Intent mainIntent = new Intent("SPORTS_ACTION_ACL_LISTENER");
                sendBroadcast(mainIntent);
                finish();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shrinks the window's layout attributes to a 1 by 1 box at the top-left origin.
        Window window = getWindow();
        WindowManager.LayoutParams wp = window.getAttributes();
        wp.width = 1;
        wp.height = 1;
        wp.x = 0;
        wp.y = 0;

        // 监听通知栏停止 Nrf connect
        registerReceiver(stopReceiver, new IntentFilter(NotificationHelper.getInstance().stopAction));

        // 拉活
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(tickReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(stopReceiver);
        unregisterReceiver(tickReceiver);

        // Restarts only when the screen is off; with the screen on, the activity stays gone.
        if (!NotificationHelper.getInstance().isScreenOn()) {
            KeepManager.getInstance().setKeepActivity(new KeepActivity());
            KeepManager.getInstance().startKeep(getApplicationContext());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // startingActivity marks a stop caused by this activity launching another one, which must
        // not switch the service into background mode. The flag is cleared after every stop.
        if (!startingActivity && !isFinishing() && !isChangingConfigurations()) {
            Intent intent = new Intent(NotificationHelper.getInstance().backgroundModeAction);
            intent.putExtra(NotificationHelper.getInstance().backgroundModeExtra, true);
            sendBroadcast(intent);
        }
        startingActivity = false;
    }

    @Override
    public void startActivity(Intent intent) {
        startingActivity = true;
        super.startActivity(intent);
    }
}
