/*
 * Lists the app's background images in a grid and marks the one whose index matches the stored
 * "skin" preference. initData builds one BackgroundInfo per resource in the background_id array
 * and attaches the adapter. Tapping a cell refreshes the marks and opens BackgroundInfoActivity
 * with that item. selectedSkin and backgroundList are shared by initData, the click handler and
 * the delayed refresh posted from onResume.
 */
package com.wellevo.j_style.activitys;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.amap.api.col._3l.n2_2;
import com.amap.api.col._3l.t3;
import com.wellevo.j_style.R;
import com.wellevo.j_style.entitys.BackgroundInfo;
import com.wellevo.j_style.views.CommonHeadView;

import java.util.ArrayList;

import org.xutils.x;

import ui.ViewFinder;

import listeners.WidgetClickListener;

import app.storage.ProfileInstallerCallback;

public final class BackgroundGridActivity extends BaseActivity implements WidgetClickListener {

    public static final int DEFAULT_INDEX = 0;

    public n2_2 binding;

    /**
     * Filled once in initData in the same order as backgroundIds, so a grid position is also an
     * index into both.
     */
    public final ArrayList<BackgroundInfo> backgroundList = new ArrayList<>();

    public int[] backgroundIds = new int[0];

    /**
     * Assigned only in initData, so later refreshes compare against the value loaded when the
     * activity was created.
     */
    public int selectedSkin;

    public t3 adapter;

    @Override
    public final View createContentView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.activity_background_grid, null, false);
        int gridId = R.id.background_grid;
        GridView gridView = (GridView) ViewFinder.findChildViewById(view, gridId);
        if (gridView == null) {
            String resourceName = view.getResources().getResourceName(gridId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new n2_2((RelativeLayout) view, gridView);
        CommonHeadView headView = new CommonHeadView(this, 1, R.string.setting_background);
        headView.setOnClickLeftListener(this);

        return headView.wrapBody((RelativeLayout) binding.a);
    }

    @Override
    public final void initData() {
        TypedArray typedArray = x.app().getResources().obtainTypedArray(R.array.background_id);
        int len = typedArray.length();
        backgroundIds = new int[len];
        for (int i = 0; i < len; i++) {
            // A slot that is not a resource reference yields 0, which BackgroundInfoActivity
            // treats as having no image.
            backgroundIds[i] = typedArray.getResourceId(i, 0);
        }
        typedArray.recycle();

        ProfileInstallerCallback.getInstance();
        // Defaults to index 3 when no skin has been stored. An index past the end of the list
        // leaves no item marked.
        selectedSkin = ProfileInstallerCallback.store.preferences.getInt("skin", 3);

        for (int i = 0; i < backgroundIds.length; i++) {
            BackgroundInfo item = new BackgroundInfo();
            if (i == selectedSkin) {
                item.setEnabled(true);
            } else {
                item.setEnabled(false);
            }
            // Names are numbered from 1, so index 0 becomes the background_item_name text followed
            // by "1".
            item.setName(x.app().getResources().getString(R.string.background_item_name) + (i + 1));
            item.setImgId(backgroundIds[i]);
            backgroundList.add(item);
        }
        adapter = new t3(BackgroundGridActivity.this, backgroundList);
        ((GridView) binding.b).setAdapter(adapter);
        ((GridView) binding.b).setOnItemClickListener((parent, view, position, id) -> onItemSelected(position));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs 100 ms after resuming. onResume follows onCreate, so the adapter set in initData
        // already exists when this runs.
        new Handler().postDelayed(this::notifyAdapterChange, 100L);
    }

    private void onItemSelected(int index) {
        notifyAdapterChange();
        Intent intent = new Intent(this, BackgroundInfoActivity.class);
        intent.putExtra("background", backgroundList.get(index));
        startActivity(intent);
    }

    private void notifyAdapterChange() {
        for (int i = 0; i < backgroundList.size(); i++) {
            BackgroundInfo backgroundInfo = backgroundList.get(i);
            if (i == selectedSkin) {
                backgroundInfo.setEnabled(true);
            } else {
                backgroundInfo.setEnabled(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
