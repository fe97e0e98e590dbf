package com.wellevo.j_style.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.wellevo.j_style.R;

import com.wellevo.j_style.AppState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import dialog.DialogHelper;
import dialog.SportDataListener;

/** Message dialogs hand the tapped button to the caller's listener; one dialog at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogHelperTest {

    @Before
    public void freshStart() {
        AppState.reset();
    }

    private final List<String> calls = new ArrayList<>();

    private final SportDataListener listener = new SportDataListener() {
        @Override
        public void onConfirm() {
            calls.add("confirm");
        }

        @Override
        public void onCancel() {
            calls.add("cancel");
        }

        @Override
        public void onDismiss() {
            calls.add("dismiss");
        }
    };

    private FragmentActivity activity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return activity;
    }

    @Test
    public void twoButtonsConfirmAndCancel() {
        FragmentActivity activity = activity();
        DialogHelper.showDialog(activity, "Note", "Check the battery?", new String[]{"OK", "Cancel"}, listener);
        Dialog dialog = DialogHelper.dialog;
        assertTrue(dialog.isShowing());
        assertEquals("Check the battery?", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_btn_ok).getVisibility());

        dialog.findViewById(R.id.dialog_btn_left).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("confirm", "dismiss"), calls);

        calls.clear();
        DialogHelper.showChoiceDialog(activity, "Note", "Location?", new String[]{"OK", "Cancel"}, listener);
        DialogHelper.dialog.findViewById(R.id.dialog_btn_right).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("cancel", "dismiss"), calls);
    }

    @Test
    public void oneButtonAndStatusDialogReplaceEachOther() {
        FragmentActivity activity = activity();
        DialogHelper.showDialog(activity, "Note", "Band not connected", new String[]{"OK"}, listener);
        Dialog message = DialogHelper.dialog;
        assertEquals("OK", ((TextView) message.findViewById(R.id.dialog_btn_ok)).getText().toString());

        DialogHelper.showDialog(activity, "", R.drawable.check_update_img1, true);
        ShadowLooper.idleMainLooper();
        assertFalse(message.isShowing());
        assertTrue(DialogHelper.dialog.isShowing());

        Dialog status = DialogHelper.dialog;
        DialogHelper.dismissDialog();
        assertFalse(status.isShowing());
        assertNull(DialogHelper.dialog);
    }
}
