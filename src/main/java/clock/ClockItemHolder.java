/*
 * Caches one clock row's layout, time, weekday and switch views; ClockListAdapter stores it as the
 * row view's tag.
 */
package clock;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellevo.j_style.views.SwitchButton;

public final class ClockItemHolder {
    public LinearLayout layout;
    public TextView timeText;
    public TextView weekText;
    public SwitchButton switchButton;
}
