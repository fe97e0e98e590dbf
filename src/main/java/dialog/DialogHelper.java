package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevo.j_style.R;

/**
 * The app's dialogs. One dialog is shown at a time and kept in {@link #dialog}:
 * a status dialog (image + message), a message dialog with one or two buttons,
 * a confirm dialog (unbind) and the list dialogs the callers build into {@link #dialog}.
 */
public final class DialogHelper {

    /** The dialog on screen (or the last one shown). */
    public static Dialog dialog;

    /** Share of the screen width a dialog takes. */
    public static float widthRatio = 0.8f;

    private DialogHelper() {}

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // ---- status dialog: image + message ------------------------------------------------

    /**
     * Shows the image with the message below it. With spin the image turns (work in progress)
     * and the dialog cannot be cancelled; without it the dialog closes on a tap outside.
     */
    public static void showDialog(Activity activity, String msg, int imageRes, boolean spin) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismiss();
        Dialog d = new Dialog(activity, R.style.DialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_main, null);
        ImageView img = view.findViewById(R.id.dialog_main_img);
        img.setImageResource(imageRes);
        if (spin) {
            RotateAnimation rotate = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            img.startAnimation(rotate);
        }
        TextView msgView = view.findViewById(R.id.dialog_main_msg);
        msgView.setText(msg);
        msgView.setVisibility(msg == null || msg.isEmpty() ? View.GONE : View.VISIBLE);
        d.setContentView(view);
        d.setCancelable(!spin);
        d.setCanceledOnTouchOutside(!spin);
        dialog = d;
        d.show();
    }

    public static void show(Activity activity, String msg, int imageRes, boolean spin) {
        showDialog(activity, msg, imageRes, spin);
    }

    public static void showStatus(Activity activity, String msg, int imageRes, boolean spin) {
        showDialog(activity, msg, imageRes, spin);
    }

    public static void showTip(Activity activity, String msg, int imageRes, boolean spin) {
        showDialog(activity, msg, imageRes, spin);
    }

    public static void showImageDialog(Activity activity, String msg, int imageRes, boolean spin) {
        showDialog(activity, msg, imageRes, spin);
    }

    public static void showLoadingDialog(Activity activity, String msg, int imageRes, boolean spin) {
        showDialog(activity, msg, imageRes, spin);
    }

    /** Status dialog with a type (1 = progress) and whether a tap outside may close it. */
    public static void showDialog(Activity activity, int type, String msg, boolean cancelable, int imageRes, boolean spin) {
        showDialog(activity, msg, imageRes, spin);
        if (dialog != null && dialog.isShowing()) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    public static void showProgressDialog(Activity activity, int type, String msg, boolean cancelable, int imageRes, boolean spin) {
        showDialog(activity, type, msg, cancelable, imageRes, spin);
    }

    // ---- message dialog: title, message, one or two buttons ------------------------------

    /**
     * buttons[0] calls listener.onConfirm(), buttons[1] (if given) listener.onCancel();
     * the dialog closing calls listener.onDismiss().
     */
    public static void showDialog(Activity activity, String title, String msg, String[] buttons, final SportDataListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismiss();
        final Dialog d = new Dialog(activity, R.style.DialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.dialog_content)).setText(msg);
        TextView ok = view.findViewById(R.id.dialog_btn_ok);
        TextView left = view.findViewById(R.id.dialog_btn_left);
        TextView right = view.findViewById(R.id.dialog_btn_right);
        if (buttons.length < 2) {
            view.findViewById(R.id.dialog_btn_ll_twobtn).setVisibility(View.GONE);
            ok.setText(buttons.length > 0 ? buttons[0] : "");
            showWithButtons(activity, d, view, ok, null, listener);
        } else {
            ok.setVisibility(View.GONE);
            left.setText(buttons[0]);
            right.setText(buttons[1]);
            showWithButtons(activity, d, view, left, right, listener);
        }
    }

    public static void showChoiceDialog(Activity activity, String title, String msg, String[] buttons, SportDataListener listener) {
        showDialog(activity, title, msg, buttons, listener);
    }

    public static void showChoice(Activity activity, String title, String msg, String[] buttons, SportDataListener listener) {
        showDialog(activity, title, msg, buttons, listener);
    }

    // ---- confirm dialog (unbind / turn on) --------------------------------------------------

    /** Message (the unbind question when null) with confirm and cancel buttons. */
    public static void showConfirmDialog(Activity activity, String msg, final SportDataListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismiss();
        final Dialog d = new Dialog(activity, R.style.DialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_unbind, null);
        if (msg != null) {
            ((TextView) view.findViewById(R.id.dialog_unbind_content)).setText(msg);
        }
        showWithButtons(activity, d, view, view.findViewById(R.id.dialog_unbind_btn_left),
                view.findViewById(R.id.dialog_unbind_btn_right), listener);
    }

    /**
     * Shows d with view: confirm calls listener.onConfirm(), cancel (when given) listener.onCancel(),
     * both after closing the dialog; the dialog closing calls listener.onDismiss().
     */
    private static void showWithButtons(Activity activity, Dialog d, View view, View confirm, View cancel, SportDataListener listener) {
        confirm.setOnClickListener(v -> {
            d.dismiss();
            listener.onConfirm();
        });
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                d.dismiss();
                listener.onCancel();
            });
        }
        d.setContentView(view);
        d.setCancelable(true);
        d.setOnDismissListener(di -> listener.onDismiss());
        fitWidth(activity, d);
        dialog = d;
        d.show();
    }

    // ---- closing ----------------------------------------------------------------------------

    public static void dismiss() {
        Dialog d = dialog;
        dialog = null;
        if (d != null && d.isShowing()) {
            try {
                d.dismiss();
            } catch (IllegalArgumentException e) {
                // the window was already gone with its activity
            }
        }
    }

    public static void dismissDialog() {
        dismiss();
    }

    public static void hideDialog() {
        dismiss();
    }

    private static void fitWidth(Activity activity, Dialog d) {
        Window window = d.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (getScreenWidth(activity) * widthRatio);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(attributes);
    }
}
