package androidx.emoji2.text;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class v_2 implements dialog.SportDataListener {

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
    public v_2(android.widget.LinearLayout root, android.widget.RelativeLayout leftMenu, com.wellevo.j_style.views.leftmenu.DragLayout drag, com.wellevo.j_style.views.leftmenu.MyRelativeLayout content) {
        this.a = root;
        this.b = leftMenu;
        this.c = drag;
        this.d = content;
    }

    /** Third guide page (activity_navigation3): a = finish (skip), b = next, c = the image, d = the first text. */
    public v_2(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.TextView finish, android.widget.TextView next, android.widget.ImageView img, android.widget.TextView tv1) {
        this.a = finish;
        this.b = next;
        this.c = img;
        this.d = tv1;
    }

    /** Wizard page (activity_wizardpage): a = root, b = foot left button, c = foot right button, d = the step body. */
    public v_2(android.widget.RelativeLayout root, android.widget.Button footBtnLeft, android.widget.Button footBtnRight, android.widget.FrameLayout body) {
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
    public v_2(app.devicesetup.PermissionRequester requester, android.app.Activity activity, app.devicesetup.PermissionCallback callback, String[] permissions) {
        this.a = requester;
        this.b = activity;
        this.c = callback;
        this.d = permissions;
    }

    /** Explanation dialog confirmed (permission role): request the permissions. */
    public void onConfirm() {
        if (this.a instanceof app.devicesetup.PermissionRequester) {
            String[] permissions = (String[]) this.d;
            com.hjq.permissions.XXPermissions.with((android.app.Activity) this.b).permission(new String[][]{java.util.Arrays.copyOf(permissions, permissions.length)})
                    .request(new com.amap.api.col._3l.r0_2((app.devicesetup.PermissionCallback) this.c, (android.app.Activity) this.b));
        }
    }

    /** Picker-dialog holder of a screen (time_layout wheels). */
    public v_2(android.app.Activity activity) {
        this.b = activity;
    }

    /**
     * Shows the hour/minute picker (time_layout with only the hour 0..23 and minute wheels) titled
     * title, starting at the current time; OK hands "HH:mm" to d, cancel just closes.
     */
    public void h(String title) {
        android.content.Context context = (android.content.Context) this.b;
        if (this.a != null && ((android.app.Dialog) this.a).isShowing()) {
            return;
        }
        android.app.Dialog dialog = new android.app.Dialog(context, com.wellevo.j_style.R.style.wheelview_dialog_style);
        this.a = dialog;
        android.view.View view = android.view.LayoutInflater.from(context).inflate(com.wellevo.j_style.R.layout.time_layout, null);
        ((android.widget.TextView) view.findViewById(com.wellevo.j_style.R.id.time_layout_title)).setText(title);
        view.findViewById(com.wellevo.j_style.R.id.year).setVisibility(android.view.View.GONE);
        view.findViewById(com.wellevo.j_style.R.id.month).setVisibility(android.view.View.GONE);
        view.findViewById(com.wellevo.j_style.R.id.day).setVisibility(android.view.View.GONE);
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int fontSize = accessibility.SportUtils.spToPx(context, 24f);
        com.wellevo.j_style.views.wheel.WheelView hourWheel = view.findViewById(com.wellevo.j_style.R.id.hour);
        hourWheel.setAdapter(new androidx.recyclerview.widget.w0_2(0, 23));
        hourWheel.setCyclic(true);
        hourWheel.setCurrentItem(calendar.get(java.util.Calendar.HOUR_OF_DAY));
        hourWheel.textSize = fontSize;
        hourWheel.setVisibility(android.view.View.VISIBLE);
        com.wellevo.j_style.views.wheel.WheelView minuteWheel = view.findViewById(com.wellevo.j_style.R.id.mins);
        minuteWheel.setAdapter(new androidx.recyclerview.widget.w0_2(0, 59));
        minuteWheel.setCyclic(true);
        minuteWheel.setCurrentItem(calendar.get(java.util.Calendar.MINUTE));
        minuteWheel.textSize = fontSize;
        minuteWheel.setVisibility(android.view.View.VISIBLE);
        view.findViewById(com.wellevo.j_style.R.id.btn_datetime_sure).setOnClickListener(new picker.PickerClickListener(this, hourWheel, minuteWheel));
        view.findViewById(com.wellevo.j_style.R.id.btn_datetime_cancel).setOnClickListener(new picker.DismissClickListener(this, 0));
        dialog.setContentView(view);
        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = accessibility.SportUtils.getScreenWidth(context) / 10 * 8;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }
}
