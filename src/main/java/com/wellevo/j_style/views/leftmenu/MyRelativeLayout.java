package com.wellevo.j_style.views.leftmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.drawer.DragState;

/**
 * The main content inside DragLayout (my_rl_content): while the drawer is not closed it takes
 * every touch, and a tap on it closes the drawer.
 */
public class MyRelativeLayout extends RelativeLayout {

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean drawerOpen() {
        return getParent() instanceof DragLayout && ((DragLayout) getParent()).getStatus() != DragState.Close;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drawerOpen() || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawerOpen()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ((DragLayout) getParent()).close();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
