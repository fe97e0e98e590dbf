package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a block, chosen by constructor. Main screen heart-rate block
 * (main_sub_heartrate0_layout) and sleep-total block (main_sub_sleep1_layout): a root, a leading
 * and a detail view, and seven texts.
 */
public final class OutdoorTrajectoryBinding {
    public View root;
    public View leadingView;
    public View detailView;
    public View otherView;
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public TextView fourthText;
    public TextView fifthText;
    public TextView sixthText;
    public TextView seventhText;
    /** Alarm editor (activity_clockinfo): the seven weekday boxes and the hour/minute pickers. */
    public View week1, week2, week3, week4, week5, week6, week7, hourPv, minutePv;

    /**
     * Heart-rate block: first/second = cardio and fat-burning minutes, third..sixth = average,
     * maximum, minimum, peak minutes, seventh = the current rate; leading = the measure image,
     * detail = the progress row.
     */
    public OutdoorTrajectoryBinding(TextView cardio, TextView fat, ConstraintLayout root, ImageView progressImg, LinearLayout progressLayout, TextView avg, LinearLayout heartrateLl, TextView max, TextView min, TextView peak, TextView progressHeartrate) {
        this.root = root;
        this.leadingView = progressImg;
        this.detailView = progressLayout;
        this.otherView = heartrateLl;
        this.firstText = cardio;
        this.secondText = fat;
        this.thirdText = avg;
        this.fourthText = max;
        this.fifthText = min;
        this.sixthText = peak;
        this.seventhText = progressHeartrate;
    }

    /**
     * Sleep-total block: first/second = total hours/minutes, detail/third = deep, fourth/fifth =
     * light, sixth/seventh = normal; leading = the progress row.
     */
    public OutdoorTrajectoryBinding(TextView progressSleepH, TextView progressSleepM, ConstraintLayout root, LinearLayout progressLayout, TextView deepH, TextView deepM, TextView lightH, TextView lightM, LinearLayout sleepLl, TextView normalH, TextView normalM) {
        this.root = root;
        this.leadingView = progressLayout;
        this.otherView = sleepLl;
        this.firstText = progressSleepH;
        this.secondText = progressSleepM;
        this.detailView = deepH;
        this.thirdText = deepM;
        this.fourthText = lightH;
        this.fifthText = lightM;
        this.sixthText = normalH;
        this.seventhText = normalM;
    }

    /** Alarm editor (activity_clockinfo): root, weekday boxes 1..7, hour and minute pickers. */
    public OutdoorTrajectoryBinding(android.widget.RelativeLayout root, android.widget.CheckBox week1, android.widget.CheckBox week2, android.widget.CheckBox week3, android.widget.CheckBox week4, android.widget.CheckBox week5, android.widget.CheckBox week6, android.widget.CheckBox week7, View hourPv, View minutePv) {
        this.root = root;
        this.week1 = week1;
        this.week2 = week2;
        this.week3 = week3;
        this.week4 = week4;
        this.week5 = week5;
        this.week6 = week6;
        this.week7 = week7;
        this.hourPv = hourPv;
        this.minutePv = minutePv;
    }
}
