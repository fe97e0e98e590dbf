/*
 * Builds the screen from its layout, checks that the button and three text views it expects are
 * present, keeps a binding around the root and the button, and closes the screen when that button
 * is clicked. createContentView must run before initData, which reads the binding it sets.
 */
package com.wellevo.j_style.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevo.j_style.R;

import app.devicesetup.ActionHandler;

import checks.NullChecks;

import ui.ViewFinder;

public final class NavigationActivity5 extends BaseActivity {
    public ActionHandler binding;

    @Override
    public final View createContentView() {
        // Inflated without a parent, so the root is returned unattached for the caller to install.
        View inflate = getLayoutInflater().inflate(R.layout.activity_navigation5, null, false);
        // i holds the id being checked, so the exception at the end can name whichever view was
        // missing first.
        int i = R.id.navigation5_btn_over;
        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, i);
        if (textView != null) {
            i = R.id.navigation5_tv1;
            if (((TextView) ViewFinder.findChildViewById(inflate, i)) != null) {
                i = R.id.navigation5_tv2;
                if (((TextView) ViewFinder.findChildViewById(inflate, i)) != null) {
                    i = R.id.navigation5_tv3;
                    if (((TextView) ViewFinder.findChildViewById(inflate, i)) != null) {
                        // The three text views are only checked for presence; just the button is
                        // kept in the binding.
                        binding = new ActionHandler((ConstraintLayout) inflate, textView);
                        NullChecks.checkNotNullExpression("getRoot(...)", inflate);
                        return inflate;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initData() {
        ActionHandler actionHandler = binding;
        // A null binding means createContentView has not run yet, so this throws instead of
        // continuing.
        if (actionHandler == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView textView = (TextView) actionHandler.target;
        NullChecks.checkNotNullExpression("navigation5BtnOver", textView);
        textView.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        NullChecks.checkNotNullParameter("v", view);
        if (view.getId() == R.id.navigation5_btn_over) {
            finish();
        }
    }
}
