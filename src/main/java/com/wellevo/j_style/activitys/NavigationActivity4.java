/*
 * Fourth onboarding screen, with no state of its own. It checks that its layout's views exist and
 * wires the next and finish buttons to this activity. Next opens NavigationActivity5 and finish
 * closes the flow.
 */
package com.wellevo.j_style.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.col._3l.z5;
import com.wellevo.j_style.R;

import checks.NullChecks;

import ui.ViewFinder;

public final class NavigationActivity4 extends BaseActivity {

    public z5 binding;

    @Override
    public final View createContentView() {
        var Inflate = getLayoutInflater().inflate(R.layout.activity_navigation4, null, false);
        // binding_id names the latest lookup, so the exception identifies the first missing view.
        // navigation4_tv1 to tv4 must exist but are not kept in the binding.
        int binding_id = R.id.navigation4_btn_finish;
        TextView finishBtn = ViewFinder.find(Inflate, binding_id);
        if (finishBtn != null) {
            binding_id = R.id.navigation4_btn_next;
            TextView nextBtn = ViewFinder.find(Inflate, binding_id);
            if (nextBtn != null) {
                binding_id = R.id.navigation4_tv1;
                TextView tv1 = ViewFinder.find(Inflate, binding_id);
                if (tv1 != null) {
                    binding_id = R.id.navigation4_tv2;
                    TextView tv2 = ViewFinder.find(Inflate, binding_id);
                    if (tv2 != null) {
                        binding_id = R.id.navigation4_tv3;
                        TextView tv3 = ViewFinder.find(Inflate, binding_id);
                        if (tv3 != null) {
                            binding_id = R.id.navigation4_tv4;
                            TextView tv4 = ViewFinder.find(Inflate, binding_id);
                            if (tv4 != null) {
                                // The cast requires the layout's top element to be a
                                // ConstraintLayout.
                                ConstraintLayout root = (ConstraintLayout) Inflate;
                                binding = new z5(root, finishBtn, nextBtn);
                                NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(Inflate.getResources().getResourceName(binding_id)));
    }

    @Override
    public final void initData() {
        // Only createContentView assigns binding, so this must run after it.
        z5 navigationBinding = binding;
        if (navigationBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        TextView navigation4BtnNext = (TextView) navigationBinding.c;
        NullChecks.checkNotNullExpressionValue("navigation4BtnNext", navigation4BtnNext);
        // Both buttons report to this activity, and widgetClick separates them by view id.
        navigation4BtnNext.setOnClickListener(this);

        z5 navigationBinding2 = binding;
        if (navigationBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        TextView navigation4BtnFinish = (TextView) navigationBinding2.b;
        NullChecks.checkNotNullExpressionValue("navigation4BtnFinish", navigation4BtnFinish);
        navigation4BtnFinish.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        NullChecks.checkNotNullParameter("v", v);
        switch (v.getId()) {
            case R.id.navigation4_btn_next:
                // Finishing after starting NavigationActivity5 keeps this screen off the back
                // stack.
                startActivity(new Intent(this, NavigationActivity5.class));
                finish();
                break;
            case R.id.navigation4_btn_finish:
                // Ends the flow without opening another screen.
                finish();
                break;
        }
    }
}
