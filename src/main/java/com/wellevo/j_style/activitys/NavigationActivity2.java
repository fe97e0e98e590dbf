/*
 * Second onboarding screen, whose content depends on the shared RemindConfig. A status of -1 hides
 * the binding's tv2 and tv3 views and shows the navigation2_un picture. Otherwise remindSport
 * decides: when set, both views are shown with the navigation2 picture; when clear, they are
 * hidden with navigation2_un. Next leads to NavigationActivity3 and finish closes the flow.
 */
package com.wellevo.j_style.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevo.j_style.R;

import layouts.DateSwitchBinding;

import app.device.RemindConfig;

import checks.NullChecks;

import ui.ViewFinder;

public final class NavigationActivity2 extends BaseActivity {

    public DateSwitchBinding binding;

    @Override
    public final View createContentView() {
        var Inflate = getLayoutInflater().inflate(R.layout.activity_navigation2, null, false);
        // Views are looked up in order, and binding_id names the latest one, so the exception
        // identifies the first missing view. navigation2_tv1, tv4 and tv5 must exist but are not
        // kept in the binding.
        int binding_id = R.id.navigation2_btn_finish;
        TextView finishBtn = ViewFinder.find(Inflate, binding_id);
        if (finishBtn != null) {
            binding_id = R.id.navigation2_btn_next;
            TextView nextBtn = ViewFinder.find(Inflate, binding_id);
            if (nextBtn != null) {
                binding_id = R.id.navigation2_img;
                ImageView img = ViewFinder.find(Inflate, binding_id);
                if (img != null) {
                    binding_id = R.id.navigation2_tv1;
                    TextView tv1 = ViewFinder.find(Inflate, binding_id);
                    if (tv1 != null) {
                        binding_id = R.id.navigation2_tv2;
                        TextView tv2 = ViewFinder.find(Inflate, binding_id);
                        if (tv2 != null) {
                            binding_id = R.id.navigation2_tv3;
                            TextView tv3 = ViewFinder.find(Inflate, binding_id);
                            if (tv3 != null) {
                                binding_id = R.id.navigation2_tv4;
                                TextView tv4 = ViewFinder.find(Inflate, binding_id);
                                if (tv4 != null) {
                                    binding_id = R.id.navigation2_tv5;
                                    TextView tv5 = ViewFinder.find(Inflate, binding_id);
                                    if (tv5 != null) {
                                        // The cast requires the layout's top element to be a
                                        // ConstraintLayout.
                                        ConstraintLayout root = (ConstraintLayout) Inflate;
                                        binding = new DateSwitchBinding(root, finishBtn, nextBtn, img, tv2, tv3);
                                        NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
                                        return root;
                                    }
                                }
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
        DateSwitchBinding dateSwitchBinding = binding;
        if (dateSwitchBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        TextView navigation2BtnNext = (TextView) dateSwitchBinding.btnNext;
        NullChecks.checkNotNullExpressionValue("navigation2BtnNext", navigation2BtnNext);
        // Both buttons report to this activity, and widgetClick separates them by view id.
        navigation2BtnNext.setOnClickListener(this);

        DateSwitchBinding dateSwitchBinding2 = binding;
        if (dateSwitchBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        TextView navigation2BtnFinish = (TextView) dateSwitchBinding2.btnFinish;
        NullChecks.checkNotNullExpressionValue("navigation2BtnFinish", navigation2BtnFinish);
        navigation2BtnFinish.setOnClickListener(this);

        RemindConfig remindConfig = RemindConfig.getInstance();
        // The status test comes first: when it is -1, remindSport is never read.
        if (remindConfig.getStatus() == -1) {
            DateSwitchBinding dateSwitchBinding3 = binding;
            if (dateSwitchBinding3 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            ((TextView) dateSwitchBinding3.tv2).setVisibility(View.GONE);

            DateSwitchBinding dateSwitchBinding4 = binding;
            if (dateSwitchBinding4 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            ((TextView) dateSwitchBinding4.tv3).setVisibility(View.GONE);

            DateSwitchBinding dateSwitchBinding5 = binding;
            if (dateSwitchBinding5 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            ((ImageView) dateSwitchBinding5.img).setImageResource(R.drawable.navigation2_un);
        } else if (RemindConfig.getInstance().remindSport) {
            DateSwitchBinding dateSwitchBinding6 = binding;
            if (dateSwitchBinding6 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            ((TextView) dateSwitchBinding6.tv2).setVisibility(View.VISIBLE);

            DateSwitchBinding dateSwitchBinding7 = binding;
            if (dateSwitchBinding7 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            ((TextView) dateSwitchBinding7.tv3).setVisibility(View.VISIBLE);


            DateSwitchBinding dateSwitchBinding8 = binding;
            if (dateSwitchBinding8 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            ((ImageView) dateSwitchBinding8.img).setImageResource(R.drawable.navigation2);
        } else {
            DateSwitchBinding dateSwitchBinding9 = binding;
            if (dateSwitchBinding9 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            ((TextView) dateSwitchBinding9.tv2).setVisibility(View.GONE);

            DateSwitchBinding dateSwitchBinding10 = binding;
            if (dateSwitchBinding10 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            ((TextView) dateSwitchBinding10.tv3).setVisibility(View.GONE);


            DateSwitchBinding dateSwitchBinding11 = binding;
            if (dateSwitchBinding11 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            ((ImageView) dateSwitchBinding11.img).setImageResource(R.drawable.navigation2_un);
        }
    }

    @Override
    public void widgetClick(View v) {
        NullChecks.checkNotNullParameter("v", v);
        switch (v.getId()) {
            case R.id.navigation2_btn_next:
                // Finishing after starting the next screen keeps this one off the back stack.
                startActivity(new Intent(this, NavigationActivity3.class));
                finish();
                break;
            case R.id.navigation2_btn_finish:
                // Ends the onboarding flow here without opening another screen.
                finish();
                break;
        }
    }
}
