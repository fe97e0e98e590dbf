/*
 * Dismisses the Dialog held in the holder's a field when the view is tapped; both branches of the
 * switch do the same thing, so the type value does not change the behaviour.
 */
package picker;

import android.app.Dialog;
import android.view.View;

import androidx.emoji2.text.v_2;

public final class DismissClickListener implements View.OnClickListener {
    public final int type;
    public final v_2 dialogHolder;

    public DismissClickListener(v_2 v_2Var, int i) {
        this.type = i;
        this.dialogHolder = v_2Var;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((Dialog) this.dialogHolder.a).dismiss();
                return;
            default:
                ((Dialog) this.dialogHolder.a).dismiss();
                return;
        }
    }
}
