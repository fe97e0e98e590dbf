/*
 * Rebuilds a day wheel's range after the year or month selection changes, choosing 31, 30, 28 or
 * 29 days. The constructor used fixes the type. When the two wheels are adjacent in the argument
 * list, updateDays receives a year index and reads the month from monthWheel. When the two lists
 * are adjacent, it receives a month index and reads the year from yearWheel. In both cases the new
 * NumericWheelAdapter goes to the other wheel field, so the field names do not say which wheel
 * receives the days.
 */
package picker;

import com.wellevo.j_style.views.wheel.NumericWheelAdapter;
import com.wellevo.j_style.views.wheel.WheelView;

import java.util.List;

public final class DateWheelUpdater {
    // 0: a year index changed, 1: a month index changed
    public final int type;
    public final List<String> longMonths;
    public final WheelView monthWheel;
    public final List<String> shortMonths;
    public final WheelView yearWheel;

    public DateWheelUpdater(List<String> list, WheelView wheelView, WheelView wheelView2, List<String> list2) {
        this.type = 0;
        this.longMonths = list;
        this.monthWheel = wheelView;
        this.yearWheel = wheelView2;
        this.shortMonths = list2;
    }

    public final void updateDays(int i) {
        NumericWheelAdapter days;
        switch (this.type) {
            case 0:
                int i2 = i + 1900;
                WheelView wheelView = this.monthWheel;
                // Month numbers are matched as unpadded strings, so the lists must hold values
                // such as "1" or "12". longMonths is checked first, and a month in neither list
                // falls through to the February rule.
                if (this.longMonths.contains(String.valueOf(wheelView.getCurrentItem() + 1))) {
                    days = new NumericWheelAdapter(1, 31);
                } else if (this.shortMonths.contains(String.valueOf(wheelView.getCurrentItem() + 1))) {
                    days = new NumericWheelAdapter(1, 30);
                } else if ((i2 % 4 != 0 || i2 % 100 == 0) && i2 % 400 != 0) {
                    days = new NumericWheelAdapter(1, 28);
                } else {
                    days = new NumericWheelAdapter(1, 29);
                }
                this.yearWheel.setAdapter(days);
                return;
            default:
                // Here the argument is a zero-based month index, so 1 stands for February and is
                // compared as "2".
                int i3 = i + 1;
                boolean contains = this.longMonths.contains(String.valueOf(i3));
                WheelView wheelView2 = this.monthWheel;
                if (contains) {
                    days = new NumericWheelAdapter(1, 31);
                } else if (this.shortMonths.contains(String.valueOf(i3))) {
                    days = new NumericWheelAdapter(1, 30);
                } else {
                    WheelView wheelView3 = this.yearWheel;
                    if (((wheelView3.getCurrentItem() + 1900) % 4 != 0 || (wheelView3.getCurrentItem() + 1900) % 100 == 0) && (wheelView3.getCurrentItem() + 1900) % 400 != 0) {
                        days = new NumericWheelAdapter(1, 28);
                    } else {
                        days = new NumericWheelAdapter(1, 29);
                    }
                }
                wheelView2.setAdapter(days);
                return;
        }
    }

    /**
     * This constructor differs from the other only in argument order, which selects type 1; the
     * lists are taken as raw Lists.
     */
    public DateWheelUpdater(List list, WheelView wheelView, List list2, WheelView wheelView2) {
        this.type = 1;
        this.longMonths = list;
        this.monthWheel = wheelView;
        this.shortMonths = list2;
        this.yearWheel = wheelView2;
    }
}
