package androidx.emoji2.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.col._3l.r0_2;
import com.hjq.permissions.XXPermissions;
import com.wellevo.j_style.R;
import com.wellevo.j_style.views.leftmenu.DragLayout;
import com.wellevo.j_style.views.leftmenu.MyRelativeLayout;
import com.wellevo.j_style.views.wheel.NumericWheelAdapter;
import com.wellevo.j_style.views.wheel.WheelView;

import java.util.Arrays;
import java.util.Calendar;

import accessibility.SportUtils;
import app.devicesetup.PermissionCallback;
import app.devicesetup.PermissionRequester;
import dialog.SportDataListener;
import picker.DismissClickListener;
import picker.PickerClickListener;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class v_2 implements SportDataListener {

    /**
     * Fields shared by the roles (read with a cast). Picker-dialog holder: a = the Dialog, b = the
     * Context, c = the picked text ("HH:mm", "yyyy-MM-dd", "yyyy-MM" or "yyyy-week"), d = the
     * CallbackHandler told of it.
     */
    public Object a;
    public Object b;
    public Object c;
    public Object d;

    /** Main screen (activity_main): a = root, b = the left menu holder, c = the DragLayout, d = the content holder. */
    public v_2(LinearLayout root, RelativeLayout leftMenu, DragLayout drag, MyRelativeLayout content) {
        this.a = root;
        this.b = leftMenu;
        this.c = drag;
        this.d = content;
    }

    /** Third guide page (activity_navigation3): a = finish (skip), b = next, c = the image, d = the first text. */
    public v_2(ConstraintLayout root, TextView finish, TextView next, ImageView img, TextView tv1) {
        this.a = finish;
        this.b = next;
        this.c = img;
        this.d = tv1;
    }

    /** Wizard page (activity_wizardpage): a = root, b = foot left button, c = foot right button, d = the step body. */
    public v_2(RelativeLayout root, Button footBtnLeft, Button footBtnRight, FrameLayout body) {
        this.a = root;
        this.b = footBtnLeft;
        this.c = footBtnRight;
        this.d = body;
    }

    /**
     * Answer of PermissionRequester's explanation dialog: a = the requester, b = the activity,
     * c = the PermissionCallback, d = the permissions. Confirm asks Android for them; the
     * callback hears the outcome.
     */
    public v_2(PermissionRequester requester, Activity activity, PermissionCallback callback, String[] permissions) {
        this.a = requester;
        this.b = activity;
        this.c = callback;
        this.d = permissions;
    }

    /** Explanation dialog confirmed (permission role): request the permissions. */
    public void onConfirm() {
        if (this.a instanceof PermissionRequester) {
            String[] permissions = (String[]) this.d;
            XXPermissions.with((Activity) this.b).permission(new String[][]{Arrays.copyOf(permissions, permissions.length)})
                    .request(new r0_2((PermissionCallback) this.c, (Activity) this.b));
        }
    }

    /** Picker-dialog holder of a screen (time_layout wheels). */
    public v_2(Activity activity) {
        this.b = activity;
    }

    /**
     * Shows the hour/minute picker (time_layout with only the hour 0..23 and minute wheels) titled
     * title, starting at the current time; OK hands "HH:mm" to d, cancel just closes.
     */
    public void showPicker(String title) {
        Context context = (Context) this.b;
        if (this.a != null && ((Dialog) this.a).isShowing()) {
            return;
        }
        Dialog dialog = new Dialog(context, R.style.wheelview_dialog_style);
        this.a = dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.time_layout, null);
        ((TextView) view.findViewById(R.id.time_layout_title)).setText(title);
        view.findViewById(R.id.year).setVisibility(View.GONE);
        view.findViewById(R.id.month).setVisibility(View.GONE);
        view.findViewById(R.id.day).setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        int fontSize = SportUtils.spToPx(context, 24f);
        WheelView hourWheel = view.findViewById(R.id.hour);
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        hourWheel.setCyclic(true);
        hourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        hourWheel.textSize = fontSize;
        hourWheel.setVisibility(View.VISIBLE);
        WheelView minuteWheel = view.findViewById(R.id.mins);
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
        minuteWheel.setCyclic(true);
        minuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE));
        minuteWheel.textSize = fontSize;
        minuteWheel.setVisibility(View.VISIBLE);
        view.findViewById(R.id.btn_datetime_sure).setOnClickListener(new PickerClickListener(this, hourWheel, minuteWheel));
        view.findViewById(R.id.btn_datetime_cancel).setOnClickListener(new DismissClickListener(this, 0));
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = SportUtils.getScreenWidth(context) / 10 * 8;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }
}
