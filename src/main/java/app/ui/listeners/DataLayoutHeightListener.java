package app.ui.listeners;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.wellevo.j_style.activitys.main.MainActivity;

/**
 * Keeps the main screen's data area at its first laid-out height.
 */
public class DataLayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final Object owner;

    /**
     * Kind 3: the main screen's data area (dataLayout) once laid out keeps that height, so the
     * panels switched inside it later do not resize the page; then the listener is removed.
     */
    public DataLayoutHeightListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        MainActivity activity = (MainActivity) this.owner;
        FrameLayout dataLayout = activity.getDataLayout();
        if (dataLayout == null || dataLayout.getHeight() == 0) {
            return;
        }
        dataLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams params = dataLayout.getLayoutParams();
        params.height = dataLayout.getHeight();
        dataLayout.setLayoutParams(params);
    }
}
