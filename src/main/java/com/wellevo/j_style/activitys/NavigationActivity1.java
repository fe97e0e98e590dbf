/*
 * First onboarding screen. It inflates its layout, checks that the required views exist, and wires
 * the next and finish buttons to this activity. Next opens NavigationActivity2 and finish just
 * closes the screen; either way this screen ends.
 */
package com.wellevo.j_style.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.col._3l.n2_2;
import com.wellevo.j_style.R;

import checks.NullChecks;

import ui.ViewFinder;

public final class NavigationActivity1 extends BaseActivity {

    public n2_2 binding;

    @Override
    public final View createContentView() {
        var Inflate = getLayoutInflater().inflate(R.layout.activity_navigation1, null, false);
        // binding_id tracks the latest lookup, so the thrown message names the first missing view.
        // The navigation1_tv view must exist but is not kept.
        int binding_id = R.id.navigation1_btn_finish;
        TextView finishBtn = ViewFinder.find(Inflate, binding_id);
        if (finishBtn != null) {
            binding_id = R.id.navigation1_btn_next;
            TextView nextBtn = ViewFinder.find(Inflate, binding_id);
            if (nextBtn != null) {
                binding_id = R.id.navigation1_tv;
                TextView tv = ViewFinder.find(Inflate, binding_id);
                if (tv != null) {
                    // The cast requires the layout's top element to be a ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) Inflate;
                    binding = new n2_2(root, finishBtn, nextBtn);
                    NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(Inflate.getResources().getResourceName(binding_id)));
    }

    @Override
    public final void initData() {
        // Only createContentView assigns binding, so this must run after it.
        n2_2 navigationBinding = binding;
        if (navigationBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        TextView navigation1BtnNext = (TextView) navigationBinding.b;
        NullChecks.checkNotNullExpressionValue("navigation1BtnNext", navigation1BtnNext);
        // The listener passed is this activity; widgetClick then tells the two buttons apart by
        // view id.
        navigation1BtnNext.setOnClickListener(this);

        n2_2 navigationBinding2 = binding;
        if (navigationBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        TextView navigation1BtnFinish = (TextView) navigationBinding2.a;
        NullChecks.checkNotNullExpressionValue("navigation1BtnFinish", navigation1BtnFinish);
        navigation1BtnFinish.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        NullChecks.checkNotNullParameter("v", v);
        switch (v.getId()) {
            case R.id.navigation1_btn_next:
                // Finishing right after starting the next screen keeps this one off the back
                // stack, so Back leaves the flow instead of stepping back.
                startActivity(new Intent(this, NavigationActivity2.class));
                finish();
                break;
            case R.id.navigation1_btn_finish://skip
                // Skipping opens no further screen.
                finish();
                break;
        }
    }
}
