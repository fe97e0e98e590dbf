/*
 * Shows either the privacy policy or the user agreement in a WebView under a common header, chosen
 * by the integer extra "agreement". createContentView, called from BaseActivity.onCreate, inflates
 * the layout, checks that the web view is present and keeps the header's title view. initData runs
 * afterwards and uses that title view and the binding, so it depends on createContentView having
 * run first.
 */
package com.wellevo.j_style.activitys;

import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.col._3l.r0_2;
import com.wellevo.j_style.R;
import com.wellevo.j_style.views.CommonHeadView;

import java.util.Locale;
import java.util.Objects;

import ui.ViewFinder;

import listeners.WidgetClickListener;

public final class AgreementActivity extends BaseActivity implements WidgetClickListener {
    public r0_2 binding;

    public TextView titleView;

    @Override
    public final View createContentView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.activity_agreement, null, false);
        int webViewId = R.id.agreement_webview;
        WebView webView = (WebView) ViewFinder.findChildViewById(view, webViewId);
        // A layout without the web view fails fast here, and the exception names the resource name
        // of the missing ID.
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(webViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new r0_2((RelativeLayout) view, webView);
        CommonHeadView commonHeadView = new CommonHeadView(this, 1);
        commonHeadView.setOnClickLeftListener(this);
        titleView = commonHeadView.getTitle();
        commonHeadView.setOnClickLeftListener(AgreementActivity.this);
        return commonHeadView.wrapBody((RelativeLayout) binding.a);
    }

    @Override
    public final void initData() {
        // Extra value 1 selects the privacy policy and 2 the user agreement. A missing extra reads
        // as 0 and, like any other value, keeps the default title and loads no page.
        switch (getIntent().getIntExtra("agreement", 0)) {
            case 1:
                Objects.requireNonNull(titleView);
                titleView.setText(R.string.about_privacy_policy);
                // Only the language code is compared, so every Chinese locale, whatever its
                // region, gets the Chinese page and every other language gets the English one.
                if (Objects.equals(Locale.getDefault().getLanguage(), Locale.CHINESE.getLanguage())) {
                    ((WebView) binding.b).loadUrl("file:////android_asset/agreement/privacy_policy_cn.html");
                } else {
                    ((WebView) binding.b).loadUrl("file:////android_asset/agreement/privacy_policy_en.html");
                }
                break;
            case 2:
                Objects.requireNonNull(titleView);
                titleView.setText(R.string.about_user_agreement);
                if (Objects.equals(Locale.getDefault().getLanguage(), Locale.CHINESE.getLanguage())) {
                    ((WebView) binding.b).loadUrl("file:////android_asset/agreement/user_agreement_cn.html");
                } else {
                    ((WebView) binding.b).loadUrl("file:////android_asset/agreement/user_agreement_en.html");
                }
                break;
        }
    }
}
