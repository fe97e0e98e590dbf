package dateswitch;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevo.j_style.views.MoreLineView;

/**
 * Views of the main screen's chart block (main_sub_nextpart_normal_layout): the day / week / month
 * buttons and the line chart.
 */
public final class DateSwitchBinding {
    public final Button mainSubDateDay;
    public final Button mainSubDateMonth;
    public final Button mainSubDateWeek;
    public final MoreLineView lineChart;
    public final ConstraintLayout root;

    public DateSwitchBinding(Button day, Button month, Button week, MoreLineView lineChart, ConstraintLayout root) {
        this.mainSubDateDay = day;
        this.mainSubDateMonth = month;
        this.mainSubDateWeek = week;
        this.lineChart = lineChart;
        this.root = root;
    }
}
