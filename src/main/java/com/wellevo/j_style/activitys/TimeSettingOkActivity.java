/*
 * Final screen of the time setup. It shows one required view under a common header; a click on
 * that view writes the phone's current date and time to the band when it is connected, then closes
 * the screen. createContentView must run before initData, which reads the binding it stores.
 */
package com.wellevo.j_style.activitys;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.col._3l.n2_2;
import com.wellevo.j_style.R;
import com.wellevo.j_style.views.CommonHeadView;

import accessibility.SportUtils;

import checks.NullChecks;

import ui.ViewFinder;

import listeners.WidgetClickListener;

import app.device.BleModel;
import app.device.protocol.BandCommands;

public final class TimeSettingOkActivity extends BaseActivity implements WidgetClickListener {
    public n2_2 binding;

    /**
     * If the time_setting4_over view is absent, this throws a NullPointerException naming its
     * resource.
     */
    @Override
    public final View createContentView() {
        requestWindowFeature(1);
        View view = getLayoutInflater().inflate(R.layout.activity_time_setting_ok, null, false);
        int id = R.id.time_setting4_over;
        TextView textView = (TextView)ViewFinder.findRequiredView(view, id);
        if (textView != null) {
            this.binding = new n2_2((RelativeLayout)view, textView);
            CommonHeadView headView = new CommonHeadView(this, 1, R.string.time_setting_ok_title_tv);
            headView.setOnClickLeftListener(this);
            n2_2 binding = this.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            return headView.wrapBody((RelativeLayout) binding.a);
        }
        else {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void initData() {
        n2_2 binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        TextView overView = (TextView)binding.b;
        NullChecks.checkNotNullExpressionValue("timeSetting4Over", overView);
        // Clicks on this view go to widgetClick, which matches them by the time_setting4_over id.
        overView.setOnClickListener(this);
    }

    /**
     * finish runs whether or not the band is connected, so the screen closes even when no date is
     * sent.
     */
    @Override
    public void widgetClick(View v) {
        NullChecks.checkNotNullParameter("v", v);
        if (v.getId() == R.id.time_setting4_over) {
            if (BandCommands.getInstance().checkConnected(null)) {
                BleModel.getInstance().writeData(BandCommands.getInstance().setDeviceDate(SportUtils.getCurrentDateTime()));
            }

            this.finish();
        }

    }
}
