package com.amap.api.col.holder;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * App class under the name its caller uses: the view binding of activity_outdoor_history.
 */
public final class BleHolder {
    public final RelativeLayout root;
    public final RecyclerView outdoorHistoryRecyclerview;

    public BleHolder(RelativeLayout root, RecyclerView outdoorHistoryRecyclerview) {
        this.root = root;
        this.outdoorHistoryRecyclerview = outdoorHistoryRecyclerview;
    }
}
