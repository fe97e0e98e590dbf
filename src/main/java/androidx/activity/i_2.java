package androidx.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import com.wellevo.j_style.activitys.SplashActivity;
import com.wellevo.j_style.views.AgreementView;

import accessibility.SportUtils;
import app.storage.ProfileInstallerCallback;
import dialog.DialogHelper;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class i_2 implements Runnable {
    public final int kind;
    public final Object target;

    public i_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                // About, "check update": 500 ms after the progress dialog closed, the result.
                Activity activity = (Activity) target;
                DialogHelper.showDialog(activity, activity.getResources().getString(com.wellevo.j_style.R.string.about_check_update_msg2), com.wellevo.j_style.R.drawable.check_update_img2, false);
                break;
            }
            case 9:
                showAgreementOrGoOn((SplashActivity) target);
                break;
            default:
                break;
        }
    }

    /**
     * Splash: until the agreement is accepted the popup shows (its buttons close it through
     * SportUtils.resetDialogState); once accepted, the start goes on to the notification permission.
     */
    private static void showAgreementOrGoOn(SplashActivity activity) {
        // Left (e.g. by Back) before the delay: neither the popup nor the next screen.
        if (activity.isFinishing()) {
            return;
        }
        ProfileInstallerCallback.getInstance();
        if (ProfileInstallerCallback.settings.getBoolean("agreement")) {
            activity.requestNotificationPermission();
            return;
        }
        SportUtils.resetDialogState();
        AgreementView agreementView = new AgreementView(activity);
        agreementView.setAgreementListener(activity.permissionHelper);
        activity.agreementView = agreementView;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(agreementView);
        dialog.setCancelable(false);
        SportUtils.loadingDialog = dialog;
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout((int) (SportUtils.getScreenWidth(activity) * agreementView.getWidthF()), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
