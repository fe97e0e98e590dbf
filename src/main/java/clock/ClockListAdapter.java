/*
 * Binds a list of ClockInfo entries to list rows, showing each one's time, its enabled weekdays
 * and a switch. getView reuses recycled rows through a ClockItemHolder tag. It turns each clock's
 * week value into a bit string through SportUtils.toBinaryByte and reads the string's first eight
 * characters. It then attaches new click listeners that receive this adapter and the row position.
 * updateClock swaps in a changed clock by id and refreshes the list.
 */
package clock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellevo.j_style.R;
import com.wellevo.j_style.entitys.ClockInfo;

import java.util.ArrayList;
import java.util.List;

import accessibility.SportUtils;

import app.ui.ActionClickListener;
import picker.PickerClickListener;

public final class ClockListAdapter extends BaseAdapter {
    public List clocks;
    public final Context context;
    public final LayoutInflater inflater;
    public final String[] weekNames;

    public ClockListAdapter(Context context, List clockList) {
        // A null list becomes an empty ArrayList, so getCount and updateClock never see null; a
        // given list is used as is.
        clocks = clockList == null ? new ArrayList() : clockList;
        this.context = context;
        inflater = LayoutInflater.from(context);
        weekNames = context.getResources().getStringArray(R.array.clock_week);
    }

    //更新闹钟数据
    public void updateClock(ClockInfo clockInfo) {
        // Replaces only the first entry with the same id; if none matches, the list stays
        // unchanged but the view is still refreshed.
        for (int i = 0; i < clocks.size(); i++) {
            if (((ClockInfo) clocks.get(i)).getId() == clockInfo.getId()) {
                clocks.set(i, clockInfo);
                break;
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return clocks.size();
    }

    @Override
    public Object getItem(int position) {
        return clocks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ((ClockInfo) clocks.get(position)).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ClockItemHolder holder;
        // Views are inflated and looked up only for a new row; a recycled row's holder is read
        // back from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.clocklist_item, null);
            holder = new ClockItemHolder();
            holder.layout = convertView.findViewById(R.id.clocklist_item_layout);
            holder.timeText = convertView.findViewById(R.id.clocklist_item_time);
            holder.weekText = convertView.findViewById(R.id.clocklist_item_week);
            holder.switchButton = convertView.findViewById(R.id.clocklist_item_btn);
            convertView.setTag(holder);
        } else {
            holder = (ClockItemHolder) convertView.getTag();
        }

        ClockInfo clocklist = (ClockInfo) clocks.get(position);

        String clockWeek = SportUtils.toBinaryByte(clocklist.getWeek());/* 星期*/

        // Character 0 of the week string sets the switch; any other character leaves the switch as
        // the recycled row had it.
        if (("" + clockWeek.charAt(0)).equals("1")) {
            holder.switchButton.setChecked(true);
        } else if (("" + clockWeek.charAt(0)).equals("0")) {
            holder.switchButton.setChecked(false);
        }
        //解析时间
        int hour = clocklist.getHour();
        int minute = clocklist.getMinute();
        holder.timeText.setText(SportUtils.formatTwoDigits(hour) + ":" + SportUtils.formatTwoDigits(minute));
        //解析星期
        String weekStr = "";
        int k = 0;//解析星期

        // Characters 7 down to 1 map to weekNames[0] through weekNames[6], so weekNames needs at
        // least seven entries. Example: "10000011" checks the switch and shows weekNames[0] and
        // then weekNames[1], each followed by a space.
        for (int i = 7; i > k; i--) {
            if ((clockWeek.charAt(i) + "").equals("1")) {
                weekStr += weekNames[7 - i] + " ";
            }
        }
        holder.weekText.setText(weekStr);
        // 点击事件
        holder.layout.setOnClickListener(new ActionClickListener(position, 2, this));
        // switch点击监听
        holder.switchButton.setOnClickListener(new PickerClickListener(ClockListAdapter.this, clockWeek, clocklist, position));
        return convertView;
    }
}
