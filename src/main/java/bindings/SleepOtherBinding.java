/*
 * Holds the views of the sleep-detail block, set once by the constructor: total hours and minutes,
 * the quality text, and four ring and percentage pairs in the order awake, light, normal, deep.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevo.j_style.views.MyCircleProgress;

/**
 * Views of the main screen's sleep-detail block (main_sub_sleep0_layout): total hours/minutes,
 * quality, and four rings with their percentages (awake, light, normal, deep).
 */
public final class SleepOtherBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout percentLayout;
    public final View line;
    /**
     * Each stage has a ring and its percentage text next to each other, matching the constructor's
     * progressN and progressNTv argument pairs.
     */
    public final MyCircleProgress awakeProgress;
    public final TextView awakePercentText;
    public final MyCircleProgress lightProgress;
    public final TextView lightPercentText;
    public final MyCircleProgress normalProgress;
    public final TextView normalPercentText;
    public final MyCircleProgress deepProgress;
    public final TextView deepPercentText;
    public final TextView hoursText;
    public final LinearLayout listLayout;
    public final TextView minutesText;
    public final TextView qualityText;

    /**
     * progress1 to progress4 become awake, light, normal and deep in that order. otherLayout
     * becomes percentLayout and progressLayout becomes listLayout. Passing the rings in another
     * order compiles but puts each stage's value on another ring.
     */
    public SleepOtherBinding(ConstraintLayout root, ConstraintLayout otherLayout, View line, MyCircleProgress progress1, TextView progress1Tv, MyCircleProgress progress2, TextView progress2Tv, MyCircleProgress progress3, TextView progress3Tv, MyCircleProgress progress4, TextView progress4Tv, TextView progressH, LinearLayout progressLayout, TextView progressM, TextView quality) {
        this.root = root;
        this.percentLayout = otherLayout;
        this.line = line;
        this.awakeProgress = progress1;
        this.awakePercentText = progress1Tv;
        this.lightProgress = progress2;
        this.lightPercentText = progress2Tv;
        this.normalProgress = progress3;
        this.normalPercentText = progress3Tv;
        this.deepProgress = progress4;
        this.deepPercentText = progress4Tv;
        this.hoursText = progressH;
        this.listLayout = progressLayout;
        this.minutesText = progressM;
        this.qualityText = quality;
    }
}
