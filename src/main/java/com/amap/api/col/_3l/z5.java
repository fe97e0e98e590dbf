package com.amap.api.col._3l;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.wellevo.j_style.R;

import app.device.BleModel;
import app.devicesetup.PermissionCallback;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class z5 implements PermissionCallback {

    /** Shared fields of the roles: b = the root (or owner), c = the view (or item) it holds. */
    public Object b;
    public Object c;

    /** Main screen heart-rate list block (main_sub_nextpart_heartrate1_layout); kind 9. */
    public z5(ConstraintLayout root, RecyclerView list, int kind) {
        this.b = root;
        this.c = list;
    }

    /** Background detail (kind 7): b = the root, c = the image. */
    public z5(RelativeLayout root, ImageView image, int kind) {
        this.b = root;
        this.c = image;
    }

    /** Fourth guide page: b = the finish (skip) button, c = the next button. */
    public z5(ConstraintLayout root, TextView finish, TextView next) {
        this.b = finish;
        this.c = next;
    }

    /**
     * Scan button of the device screen after the permission request (kind 5): b = the activity,
     * c = the button's label. The cancel label stops the running scan, any other starts one.
     */
    public z5(Activity activity, String label, int kind) {
        this.b = activity;
        this.c = label;
    }

    @Override
    public void onPermissionResult(boolean granted) {
        if (!granted || !(this.b instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) this.b;
        boolean cancel = TextUtils.equals((String) this.c, activity.getResources().getString(R.string.device_btn_cancel));
        BleModel.getInstance().scanDevices(!cancel);
    }
}
