/*
 * Binds each outdoor-activity record to one list row, showing its distance and duration text and
 * the part of its start time before the first space.
 */
package com.wellevo.j_style.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellevo.j_style.R;
import com.wellevo.j_style.entitys.LocationInfo;

import java.util.List;

/**
 * 室外活动历史数据适配器
 */
public class OutdoorHistoryAdapter extends BaseQuickAdapter {
    public OutdoorHistoryAdapter(List data) {
        super(R.layout.outdoor_history_item, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        LocationInfo info = (LocationInfo) item;
        helper.setText(R.id.outdoor_history_item_distance, info.getDistance());
        // Only date[0] is used, so a start time with no space is shown whole.
        String[] date = info.getStartTime().split(" ", -1);
        helper.setText(R.id.outdoor_history_item_date, date[0]);
        helper.setText(R.id.outdoor_history_item_duration, info.getDuration());
    }
}
