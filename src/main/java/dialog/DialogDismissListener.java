package dialog;

import android.view.View;

/**
 * Close button of a dialog built into DialogHelper.dialog.
 */
public class DialogDismissListener implements View.OnClickListener {

    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
    }
}
