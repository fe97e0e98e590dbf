package androidx.appcompat.widget;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.wellevo.j_style.activitys.main.MainActivity;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class u_2 implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final Object a;

    /**
     * Kind 3: the main screen's data area (dataLayout) once laid out keeps that height, so the
     * panels switched inside it later do not resize the page; then the listener is removed.
     */
    public u_2(int kind, Object owner) {
        this.kind = kind;
        this.a = owner;
    }

    @Override
    public void onGlobalLayout() {
        MainActivity activity = (MainActivity) this.a;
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
