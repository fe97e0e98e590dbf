/*
 * Holds the views of the sport block: distance and its unit, calories, step count and step
 * percentage, the root, and two layouts, all set by the constructor.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the main screen's sport block (main_sub_sport0_layout).
 */
public class SportBinding {

    public TextView distance;
    public TextView distanceUnit;
    public TextView calorie;
    public TextView percentStep;
    public TextView step;
    public ConstraintLayout root;
    public LinearLayout progressLayout;
    public LinearLayout sportLl;

    /**
     * calorie comes first in the argument list but is stored as the third field. Every parameter
     * except calorie, distance and distanceUnit has the same type, so a call must follow this
     * argument order exactly.
     */
    public SportBinding(TextView calorie, TextView distance, TextView distanceUnit, TextView percentStep, TextView step, ConstraintLayout root, LinearLayout progressLayout, LinearLayout sportLl) {
        this.distance = distance;
        this.distanceUnit = distanceUnit;
        this.calorie = calorie;
        this.percentStep = percentStep;
        this.step = step;
        this.root = root;
        this.progressLayout = progressLayout;
        this.sportLl = sportLl;
    }
}
