/*
 * Shows a loading layout and, after a delay, runs a task posted on the main thread. On Android 13
 * and later it asks for notification permission; otherwise it opens the wizard screen and closes
 * itself. Coming back to the screen resets dialog state and posts the task again with a shorter
 * delay.
 */
package com.wellevo.j_style.activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.i_2;
import androidx.appcompat.app.t0_2;

import com.amap.api.col._3l.x0_2;
import com.wellevo.j_style.R;
import com.wellevo.j_style.views.AgreementView;

import java.util.Arrays;

import wrappers.LazyValue;

import app.devicesetup.PermissionRequester;

import accessibility.SportUtils;

public final class SplashActivity extends BaseActivity {
    public static final int DEFAULT_STATE;
    public AgreementView agreementView;
    public final x0_2 permissionHelper = new x0_2((Object) this);

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final int getContentLayoutId() {
        // Feature 1 hides the title bar, and Android only accepts this request before the content
        // view is set.
        requestWindowFeature(1);
        return R.layout.activity_loading;
    }

    @Override
    public final void initData() {
        new Handler(Looper.getMainLooper()).postDelayed(new i_2(9, this), 1000);
    }

    public final void requestNotificationPermission() {
        // API 33 is where POST_NOTIFICATIONS became a runtime permission, so older versions skip
        // straight to the wizard.
        if (Build.VERSION.SDK_INT >= 33) {
            String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
            // Reads the shared lazy value; the result itself is not used.
            LazyValue lazyInstance = PermissionRequester.lazyInstance;
            SportUtils.getSingleton().requestPermissions(this, 0, new t0_2((Object) this), Arrays.copyOf(permissions, 1));
            return;
        }
        startActivity(new Intent(this, WizardPageActivity.class));
        finish();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        SportUtils.resetDialogState();
        new Handler(Looper.getMainLooper()).postDelayed(new i_2(9, this), 300);
    }
}
