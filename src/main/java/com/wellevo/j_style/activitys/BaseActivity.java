/*
 * Gives every screen the same setup: status and navigation bar styling, content from either a
 * layout ID or a built view, then initData, and a refreshed device-status notification on each
 * resume. Subclasses override these hooks rather than onCreate. Click handling is passed from
 * onClick on to widgetClick.
 */
package com.wellevo.j_style.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.bluetooth.ReplySender;

import app.device.BleModel;

import app.log.AppContextHolder;

import com.wellevo.j_style.R;

import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

import notification.NotificationHelper;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {


    public void initData() {



    }

    public int getContentLayoutId() {
        return 0;
    }

    public View createContentView() {
        return null;
    }



    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // status and navigation bar colours
        ImmersionBar.with(this)
                .statusBarColor(getStatusBarColor())
                .navigationBarColor(R.color.common_status_color)
                .statusBarDarkFont(false)
                // also sets the fits type to 4 (system windows) while it is still 0
                .fitsSystemWindows(true)
                .init();
        // A non-zero layout ID takes precedence, so createContentView is consulted only when
        // getContentLayoutId returns 0. If both give nothing, no content view is set.
        if (getContentLayoutId() != 0) {
            setContentView(getContentLayoutId());
        } else if (createContentView() != null) {
            setContentView(createContentView());
        }
        // Called after the content is set, so subclasses can rely on the views and bindings
        // created in createContentView.
        initData();
    }

    public int getStatusBarColor() {
        return R.color.common_status_color;
    }

    @Override
    public void onResume() {
        super.onResume();

        String bluetoothConnected;
        // An empty device name always gives the plain disconnected text. Otherwise the serial
        // number is joined with the connected text for state 2 and with the disconnected text for
        // any other state.
        if (TextUtils.isEmpty(BleModel.getInstance().deviceName)) {
            bluetoothConnected = AppContextHolder.getInstance().context.getResources().getString(R.string.device_frg_status_disconnected);
            Objects.requireNonNull(bluetoothConnected);
        } else {
            if (BleModel.getInstance().getConnectState() == 2) {
                bluetoothConnected = ReplySender.join(BleModel.getInstance().deviceSn, AppContextHolder.getInstance().context.getResources().getString(R.string.device_frg_status_connected));
            } else {
                bluetoothConnected = ReplySender.join(BleModel.getInstance().deviceSn, AppContextHolder.getInstance().context.getResources().getString(R.string.device_frg_status_disconnected));
            }
        }
        NotificationHelper.getInstance().update(bluetoothConnected);
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(v);
        widgetClick(v);
    }

    public void widgetClick(View v) {


        Objects.requireNonNull(v);
    }
}
