/*
 * Shows one background image under a header, using the BackgroundInfo that BackgroundGridActivity
 * passes as the serializable extra "background". createContentView builds the view and keeps the
 * header's title view, which initData then overwrites with the item's name.
 */
package com.wellevo.j_style.activitys;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.col._3l.z5;
import com.wellevo.j_style.R;
import com.wellevo.j_style.entitys.BackgroundInfo;
import com.wellevo.j_style.views.CommonHeadView;

import java.util.Objects;

import accessibility.SportUtils;

import ui.ViewFinder;

import listeners.WidgetClickListener;

public final class BackgroundInfoActivity extends BaseActivity implements WidgetClickListener {

    public BackgroundInfo backgroundInfo;

    public TextView titleView;


    public z5 binding;

    @Override
    public final View createContentView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.activity_background_info, null, false);
        int imageId = R.id.background_info_img;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, imageId);
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(imageId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new z5((RelativeLayout) view, imageView, 7);
        // The header starts with the generic background_item_name title. That title stays when the
        // item is missing or its name is empty.
        CommonHeadView headView = new CommonHeadView(this, 1, R.string.background_item_name);
        headView.setOnClickLeftListener(this);
        titleView = headView.getTitle();
        return headView.wrapBody((RelativeLayout) binding.b);
    }

    @Override
    public final void initData() {
        backgroundInfo = (BackgroundInfo) getIntent().getSerializableExtra("background");
        // A missing extra leaves both the default title and the image view unchanged.
        if (backgroundInfo != null) {
            if (!TextUtils.isEmpty(backgroundInfo.getName())) {
                Objects.requireNonNull(titleView);
                titleView.setText(backgroundInfo.getName());
            }
            // An image ID of 0, as produced for array slots that are not resources, leaves the
            // image view without a drawable.
            if (backgroundInfo.getImgId() != 0) {
                BitmapDrawable drawable = SportUtils.loadBitmapDrawable(this, backgroundInfo.getImgId());
                ((ImageView) binding.c).setImageDrawable(drawable);
            }
        }
    }
}
