/*
 * Declares the callbacks for a RulerWheel scroll: its start, each new integer value, and its stop.
 */
package scroll;

import com.wellevo.j_style.views.rulerwheel.RulerWheel;

public interface RulerScrollListener {
    void onScrollStarted(RulerWheel ruler);
    void onValueChanged(RulerWheel ruler, int newValue);
    void onScrollStopped(RulerWheel ruler);
}
