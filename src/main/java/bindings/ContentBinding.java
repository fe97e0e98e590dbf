/*
 * Holds the main screen's content views and the nested bindings of its blocks (sport header,
 * heart-rate blocks, date switch, sleep chart and sleep detail), set once by the constructor. The
 * screen reaches every block through this one object.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.amap.api.col._3l.k8;
import com.amap.api.col._3l.z5;

import app.device2.DrawableTints;
import dateswitch.DateSwitchBinding;

/**
 * Views of the main screen's content (layout main_sub) and the bindings of its blocks.
 */
public final class ContentBinding {
    public final RelativeLayout root;
    public final RelativeLayout contentLayout;
    public final Button mainSubCamera;
    /** Cover over the chart area, shown with the sleep-detail panel. */
    public final View sleepDetailLayout;
    public final TextView mainSubDate;
    /**
     * mainSubHeartrate0 and mainSubHeartrateDetail share the OutdoorTrajectoryBinding type. That
     * type has separate constructors for the heart-rate and sleep-total blocks, so which view each
     * field names depends on the constructor used to build it.
     */
    public final OutdoorTrajectoryBinding mainSubHeartrate0;
    public final k8 mainSubHeartrate1;
    public final z5 mainSubHeartrateList;
    public final DateSwitchBinding mainSubDateSwitch;
    public final DrawableTints mainSubSleepChart;
    public final Button mainSubOutdoor;
    public final SleepOtherBinding mainSubSleepDetail;
    public final OutdoorTrajectoryBinding mainSubHeartrateDetail;
    public final SportBinding mainSubHeader;
    public final Button mainTitleBtnHeartrate;
    public final Button mainTitleBtnLeft;
    public final Button mainTitleBtnRight;
    public final Button mainTitleBtnSleep;
    public final Button mainTitleBtnSport;

    /**
     * Arguments bind by position. heartrate0 and heartrateDetail share a type, and so do the seven
     * Buttons (camera, outdoor and the five title buttons), so a swapped pair compiles but wires
     * the wrong view.
     */
    public ContentBinding(RelativeLayout root, RelativeLayout contentLayout, Button camera, View cover, TextView date, OutdoorTrajectoryBinding heartrate0, k8 heartrate1, z5 heartrateList, DateSwitchBinding dateSwitch, DrawableTints sleepChart, Button outdoor, SleepOtherBinding sleepDetail, OutdoorTrajectoryBinding heartrateDetail, SportBinding header, Button titleHeartrate, Button titleLeft, Button titleRight, Button titleSleep, Button titleSport) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.mainSubCamera = camera;
        this.sleepDetailLayout = cover;
        this.mainSubDate = date;
        this.mainSubHeartrate0 = heartrate0;
        this.mainSubHeartrate1 = heartrate1;
        this.mainSubHeartrateList = heartrateList;
        this.mainSubDateSwitch = dateSwitch;
        this.mainSubSleepChart = sleepChart;
        this.mainSubOutdoor = outdoor;
        this.mainSubSleepDetail = sleepDetail;
        this.mainSubHeartrateDetail = heartrateDetail;
        this.mainSubHeader = header;
        this.mainTitleBtnHeartrate = titleHeartrate;
        this.mainTitleBtnLeft = titleLeft;
        this.mainTitleBtnRight = titleRight;
        this.mainTitleBtnSleep = titleSleep;
        this.mainTitleBtnSport = titleSport;
    }
}
