/*
 * Runs a loading screen that, after a delay, either shows an agreement popup or moves on to the
 * wizard page. onCreate schedules the first check after 1000 ms, and onRestart schedules another
 * after 300 ms when the user comes back from an agreement page. Each check reads the shared
 * AppSettings acceptance flag. Agreeing saves that flag and opens the wizard; disagreeing closes
 * the screen without saving it.
 */
package com.wellevo.j_style.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;

import base.core.app.settings.AppSettings;
import base.core.app.ui.popup.PopupHelper;

import com.wellevo.j_style.views.AgreementView;

import org.xutils.x;

public class LoadingActivity extends BaseActivity {
    public String tag;
    public AgreementView agreementView;

    // 同意或者不同意的逻辑处理
    public AgreementView.AgreementListener agreementListener;

    public LoadingActivity() {
        tag = LoadingActivity.class.getSimpleName();

        // The listener is built in the constructor so its callbacks can reach this activity
        // instance.
        agreementListener = new AgreementView.AgreementListener() {
            @Override
            public void onAgreed() {
                PopupHelper.dismiss();
                // The flag is saved before leaving, so any later check goes straight to the wizard
                // without showing the popup.
                AppSettings.getInstance().markAgreementAccepted();
                openWizard();
            }

            // 用户协议
            @Override
            public void onOpenUserAgreement() {
                Intent intent = new Intent(LoadingActivity.this, AgreementActivity.class);
                // 用户协议类型
                intent.putExtra("agreement", 1);
                // Opening the agreement page stops this activity, and onRestart shows the popup
                // again when the user returns.
                startActivity(intent);
            }

            // 隐私协议
            @Override
            public void onOpenPrivacyPolicy() {
                Intent intent = new Intent(LoadingActivity.this, AgreementActivity.class);
                // 隐私协议类型
                intent.putExtra("agreement", 2);
                startActivity(intent);
            }

            @Override
            public void onDisagreed() {
                PopupHelper.dismiss();
                // Nothing is saved here, so the popup appears again on the next launch.
                finish();
            }
        };
    }

    // 显示用户协议弹窗
    public static void requestAgreement(LoadingActivity activity) {
        activity.showAgreement();
    }

    public void openWizard() {
        Intent intent = new Intent(this, WizardPageActivity.class);
        startActivity(intent);
        // Finishing takes the loading screen off the back stack, so Back from the wizard does not
        // return here.
        finish();
    }

    // 延迟检查是否已同意协议，未同意则弹出协议，否则进入向导页
    public void checkAgreementAfter(int delayMillis) {
        // The no-argument Handler posts to the calling thread's looper, which is the UI thread
        // here. The posted task is never cancelled, so the isFinishing check guards it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Left (e.g. by Back) before the delay: neither the popup nor the wizard.
                if (isFinishing()) {
                    return;
                }
                if (AppSettings.getInstance().isAgreementAccepted() == false) {
                    LoadingActivity.requestAgreement(LoadingActivity.this);
                    return;
                }
                openWizard();
            }
        }, delayMillis);
    }

    public final void showAgreement() {
        agreementView = new AgreementView(this);
        agreementView.setAgreementListener(agreementListener);
        // The popup size is taken from the view before it is shown.
        PopupHelper.setSize(agreementView.getWidthF(), agreementView.getHeightF());
        PopupHelper.show(this, agreementView, Gravity.CENTER, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2131427367);
        x.view().inject(this);

        checkAgreementAfter(1000);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The old popup is dismissed first, so the next check opens a new one instead of stacking
        // a second on top.
        PopupHelper.dismiss();
        checkAgreementAfter(300);
    }
}
