/*
 * Holds the views of the second guide page as final fields, set once by the constructor. It is a
 * different class from dateswitch.DateSwitchBinding, which has the same simple name, so imports
 * must pick the package.
 */
package layouts;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_navigation2 (second guide page).
 */
public final class DateSwitchBinding {
    public final ConstraintLayout root;
    public final TextView btnFinish;
    public final TextView btnNext;
    public final ImageView img;
    public final TextView tv2;
    public final TextView tv3;

    /**
     * Four of the five views after root are TextViews taken by position, so a swapped argument
     * still compiles.
     */
    public DateSwitchBinding(ConstraintLayout root, TextView btnFinish, TextView btnNext, ImageView img, TextView tv2, TextView tv3) {
        this.root = root;
        this.btnFinish = btnFinish;
        this.btnNext = btnNext;
        this.img = img;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }
}
