/*
 * Third onboarding screen, shaped by RemindConfig. With status -1, or with remindSedentary false,
 * it hides one text view taken from the binding and shows the navigation3_un picture. Otherwise it
 * shows that text view with the navigation3 picture. Next leads to NavigationActivity4 and finish
 * closes the flow.
 */
package com.wellevo.j_style.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.v_2;

import com.wellevo.j_style.R;

import app.device.RemindConfig;

import checks.NullChecks;

import ui.ViewFinder;

public final class NavigationActivity3 extends BaseActivity {

    public v_2 binding;

    @Override
    public final View createContentView() {
        var Inflate = getLayoutInflater().inflate(R.layout.activity_navigation3, null, false);
        // binding_id names the latest lookup, so the exception identifies the first missing view.
        // navigation3_tv2 must exist but is not passed to the binding.
        int binding_id = R.id.navigation3_btn_finish;
        TextView finishBtn = ViewFinder.find(Inflate, binding_id);
        if (finishBtn != null) {
            binding_id = R.id.navigation3_btn_next;
            TextView nextBtn = ViewFinder.find(Inflate, binding_id);
            if (nextBtn != null) {
                binding_id = R.id.navigation3_img;
                ImageView img = ViewFinder.find(Inflate, binding_id);
                if (img != null) {
                    binding_id = R.id.navigation3_tv1;
                    TextView tv1 = ViewFinder.find(Inflate, binding_id);
                    if (tv1 != null) {
                        binding_id = R.id.navigation3_tv2;
                        TextView tv2 = ViewFinder.find(Inflate, binding_id);
                        if (tv2 != null) {
                            // The cast requires the layout's top element to be a ConstraintLayout.
                            ConstraintLayout root = (ConstraintLayout) Inflate;
                            binding = new v_2(root, finishBtn, nextBtn, img, tv1);
                            NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
                            return root;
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
        v_2 navigationBinding = binding;
        if (navigationBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        TextView navigation3BtnNext = (TextView) navigationBinding.b;
        NullChecks.checkNotNullExpressionValue("navigation3BtnNext", navigation3BtnNext);
        // Both buttons report to this activity, and widgetClick separates them by view id.
        navigation3BtnNext.setOnClickListener(this);

        v_2 navigationBinding2 = binding;
        if (navigationBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        TextView navigation3BtnFinish = (TextView) navigationBinding2.a;
        NullChecks.checkNotNullExpressionValue("navigation3BtnFinish", navigation3BtnFinish);
        navigation3BtnFinish.setOnClickListener(this);

        RemindConfig remindConfig = RemindConfig.getInstance();
        // The status test comes first: when it is -1, remindSedentary is never read.
        if (remindConfig.getStatus() == -1) {
            v_2 navigationBinding3 = binding;
            if (navigationBinding3 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            ((TextView) navigationBinding3.d).setVisibility(View.GONE);

            v_2 navigationBinding4 = binding;
            if (navigationBinding4 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            ((ImageView) navigationBinding4.c).setImageResource(R.drawable.navigation3_un);
        } else if (RemindConfig.getInstance().remindSedentary) {
            v_2 navigationBinding5 = binding;
            if (navigationBinding5 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            ((TextView) navigationBinding5.d).setVisibility(View.VISIBLE);

            v_2 navigationBinding6 = binding;
            if (navigationBinding6 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            ((ImageView) navigationBinding6.c).setImageResource(R.drawable.navigation3);
        } else {
            v_2 navigationBinding7 = binding;
            if (navigationBinding7 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            ((TextView) navigationBinding7.d).setVisibility(View.GONE);

            v_2 navigationBinding8 = binding;
            if (navigationBinding8 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            ((ImageView) navigationBinding8.c).setImageResource(R.drawable.navigation3_un);
        }
    }

    @Override
    public void widgetClick(View v) {
        NullChecks.checkNotNullParameter("v", v);
        switch (v.getId()) {
            case R.id.navigation3_btn_next:
                // Finishing after starting the next screen keeps this one off the back stack.
                startActivity(new Intent(this, NavigationActivity4.class));
                finish();
                break;
            case R.id.navigation3_btn_finish:
                // Ends the flow without opening another screen.
                finish();
                break;
        }
    }
}
