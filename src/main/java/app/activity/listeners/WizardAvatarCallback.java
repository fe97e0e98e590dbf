/*
 * Handles permission results on the wizard page for choosing an avatar image. Mode 0 builds and
 * shows a two-item list dialog held in the shared DialogHelper.dialog, and each item's click
 * listener gets a second instance of this class in mode 4. Every mode other than 0, mode 4
 * included, takes the default branch, which needs camera permission, creates a timestamped JPEG
 * file and starts the system camera to write into it. Both branches do nothing unless the flag is
 * true and ViewFinder.isFastDoubleClick returns false.
 */
package app.activity.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.WizardPageActivity;

import accessibility.SportUtils;
import app.devicesetup.PermissionCallback;
import app.devicesetup.PermissionHelper;
import dialog.DialogDismissListener;
import dialog.DialogHelper;
import app.ui.ActionClickListener;
import checks.NullChecks;
import files.StorageDirs;
import ui.ViewFinder;

import java.io.File;

public final class WizardAvatarCallback implements PermissionCallback {
    public final int mode;
    public final WizardPageActivity activity;

    public WizardAvatarCallback(WizardPageActivity wizardPageActivity, int i) {
        this.mode = i;
        this.activity = wizardPageActivity;
    }

    @Override
    public final void onPermissionResult(boolean z) {
        WizardPageActivity wizardPageActivity = this.activity;
        switch (this.mode) {
            case 0:
                if (z && !ViewFinder.isFastDoubleClick()) {
                    int i = WizardPageActivity.VIEW_ID_NONE;
                    String string = wizardPageActivity.getResources().getString(R.string.userinfo_headimg_type_title);
                    NullChecks.checkExpression("getString(...)", string);
                    String[] strArr = new String[]{wizardPageActivity.getResources().getString(R.string.userinfo_headimg_type_1), wizardPageActivity.getResources().getString(R.string.userinfo_headimg_type_2)};
                    // Mode 4 is not 0, so this instance runs the camera branch when it is called;
                    // one instance is shared by both list items.
                    WizardAvatarCallback pickerListener = new WizardAvatarCallback(wizardPageActivity, 4);
                    // Only one list dialog is shown at a time
                    Dialog current = DialogHelper.dialog;
                    // If a shared dialog is already showing, this call builds nothing and the
                    // permission result has no effect.
                    if (current == null || !current.isShowing()) {
                        DialogHelper.dialog = new Dialog(wizardPageActivity, R.style.DialogStyle);
                        View view = LayoutInflater.from(wizardPageActivity).inflate(R.layout.dialog_list, null);
                        DialogHelper.dialog.setContentView(view);
                        ((TextView) view.findViewById(R.id.dialog_list_title)).setText(string);
                        ViewGroup group = (LinearLayout) view.findViewById(R.id.dialog_list_ll);
                        // Clearing the container first removes any children the inflated layout
                        // already holds, so it contains only the generated items.
                        group.removeAllViews();
                        // The bound of 2 matches the two entries in strArr, and index is passed to
                        // each ActionClickListener, so the two items differ only by 0 or 1.
                        for (int index = 0; index < 2; index++) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.rightMargin = 1;
                            TextView itemView = new TextView(wizardPageActivity);
                            itemView.setLayoutParams(params);
                            itemView.setTextSize(20.0f);
                            itemView.setText(strArr[index]);
                            itemView.setTextColor(ViewFinder.getColor(wizardPageActivity, R.color.dialogTxtColor));
                            int padding = wizardPageActivity.getResources().getDimensionPixelSize(R.dimen.dialog_padding);
                            itemView.setPadding(padding, padding, padding, padding);
                            itemView.setSingleLine(true);
                            itemView.setGravity(Gravity.CENTER);
                            itemView.setBackgroundResource(R.drawable.dialog_list_center_selector);
                            itemView.setOnClickListener(new ActionClickListener(index, 3, pickerListener));
                            group.addView(itemView);
                            // One-pixel divider below each item
                            View divider = new TextView(wizardPageActivity);
                            divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                            divider.setBackgroundResource(android.R.color.darker_gray);
                            group.addView(divider);
                        }
                        view.findViewById(R.id.dialog_list_close).setOnClickListener(new DialogDismissListener(1));
                        Window window = DialogHelper.dialog.getWindow();
                        DialogHelper.dialog.setCancelable(true);
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        // Width is a fraction of the screen height in landscape and of the screen
                        // width otherwise; for example, a portrait width of 1080 pixels with a
                        // widthRatio of 0.8 gives 864, and the cast drops any fraction.
                        attributes.width = (int) ((wizardPageActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                                ? DialogHelper.getScreenHeight(wizardPageActivity)
                                : DialogHelper.getScreenWidth(wizardPageActivity)) * DialogHelper.widthRatio);
                        window.setGravity(Gravity.CENTER);
                        // The changed attributes must be set back on the window to take effect,
                        // and this happens before show.
                        window.setAttributes(attributes);
                        DialogHelper.dialog.show();
                    }
                    return;
                }
                return;
            default:
                // A true flag alone is not enough: hasCameraPermission must also hold.
                if (z && !ViewFinder.isFastDoubleClick() && PermissionHelper.getInstance().hasCameraPermission()) {
                    // A millisecond timestamp gives each capture its own file name, so captures
                    // overwrite one another only when taken in the same millisecond.
                    File file = new File(StorageDirs.getInstance().getImageDirectory() + File.separator + System.currentTimeMillis() + ".jpg");
                    int i2 = Build.VERSION.SDK_INT;
                    if (i2 >= 24) {
                        SportUtils.imageUri = FileProvider.getUriForFile(wizardPageActivity.getApplicationContext(), wizardPageActivity.getApplicationContext().getPackageName() + ".FileProvider", file);
                    } else {
                        SportUtils.imageUri = Uri.fromFile(file);
                    }
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The same URI is stored in the static SportUtils.imageUri and passed as the
                    // "output" extra, so the camera writes the full image to that file.
                    intent.putExtra("output", SportUtils.imageUri);
                    // Request code 5001 comes back in the activity's onActivityResult to mark this
                    // capture.
                    wizardPageActivity.startActivityForResult(intent, 5001);
                    return;
                }
                return;
        }
    }
}
