/*
 * Binds each stored heart-rate record to one list row, showing its first reading, the date and
 * time halves of its date string, and a weekday name looked up from a string array.
 */
package com.wellevo.j_style.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellevo.j_style.R;
import com.wellevo.j_style.entitys.DetailHeartrateInfo;

import java.util.List;

import org.xutils.x;

public class HistoryHeartrateAdapter extends BaseQuickAdapter {
    public HistoryHeartrateAdapter(List data) {
        super(R.layout.main_sub_nextpart_heartrate1_item, data);
    }
    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        DetailHeartrateInfo info = (DetailHeartrateInfo) item;
        helper.setText(R.id.nextpart_heartrate1_item_data, String.valueOf(info.getHeartrateData1()));
        // The date string must contain a space: date[0] is the text before it and date[1] the text
        // after it, and with no space the read of date[1] below throws
        // ArrayIndexOutOfBoundsException.
        String[] date = info.getDate().split(" ", -1);
        helper.setText(R.id.nextpart_heartrate1_item_date, date[0]);
        int weekday = info.getWeekday();
        String[] weeks = x.app().getResources().getStringArray(R.array.clock_week);
        // weekday runs 1..7; values outside that range are clamped to the first or last entry
        helper.setText(R.id.nextpart_heartrate1_item_week,
                weekday < 1 ? weeks[0] : weekday > 7 ? weeks[6] : weeks[weekday - 1]);
        helper.setText(R.id.nextpart_heartrate1_item_time, date[1]);
    }
}
