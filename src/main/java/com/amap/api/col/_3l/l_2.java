package com.amap.api.col._3l;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.wellevo.j_style.R;
import com.wellevo.j_style.views.PickerView;
import com.wellevo.j_style.views.UnitPickerView;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 * Here: Handlers, chosen by kind.
 * 7: SettingActivity's "find the band" status (0 finding, 1 the 3 s are over, 2 the band refused);
 * 8: CirclerView's helper (holds the view only);
 * 9 / 10: PickerView / UnitPickerView: after the finger lifts, a timer posts a message every
 * 10 ms; each one moves the list back toward the centre row until it rests, then the chosen item
 * is reported.
 */
public class l_2 extends Handler {
    /** Pixels the picker moves back per message. */
    public static final float SPEED = 2;

    public final int kind;
    public final Object target;

    public l_2(Object target, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }

    public l_2(int kind, Object target) {
        super(Looper.getMainLooper());
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (kind) {
            case 7: {
                Activity activity = (Activity) target;
                TextView status = activity.findViewById(R.id.setting_find_device_status);
                if (msg.what == 0) {
                    status.setText(R.string.setting_find_device_finding);
                } else {
                    status.setText("");
                }
                return;
            }
            case 9: {
                PickerView view = (PickerView) target;
                if (Math.abs(view.scrollOffset) < SPEED) {
                    view.scrollOffset = 0;
                    if (view.scrollTask != null) {
                        view.scrollTask.cancel();
                        view.scrollTask = null;
                        if (view.onSelectListener != null) {
                            view.onSelectListener.onInput((String) view.items.get(view.selectedIndex));
                        }
                    }
                } else {
                    view.scrollOffset = view.scrollOffset - view.scrollOffset / Math.abs(view.scrollOffset) * SPEED;
                }
                view.invalidate();
                return;
            }
            case 10: {
                UnitPickerView view = (UnitPickerView) target;
                if (Math.abs(view.scrollOffset) < SPEED) {
                    view.scrollOffset = 0;
                    if (view.scrollTask != null) {
                        view.scrollTask.cancel();
                        view.scrollTask = null;
                        if (view.selectListener != null) {
                            view.selectListener.onSelect((String) view.items.get(view.selectedIndex));
                        }
                    }
                } else {
                    view.scrollOffset = view.scrollOffset - view.scrollOffset / Math.abs(view.scrollOffset) * SPEED;
                }
                view.invalidate();
                return;
            }
            default:
                return;
        }
    }
}
