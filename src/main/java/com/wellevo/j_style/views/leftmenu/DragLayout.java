/*
 * Lays out its two children itself: the menu fixed at 0..width and the content shifted right by
 * mainLeft, so the drawer position comes down to mainLeft. ViewDragHelper, with DragCallback,
 * handles touch drags and the open and close slides, and computeScroll keeps a slide running frame
 * by frame. getStatus derives Close, Open or Drag from mainLeft compared with range.
 */
package com.wellevo.j_style.views.leftmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.drawer.DragCallback;
import app.drawer.DragState;
import app.drawer.LogUtils;
import app.drawer.ScrollDirectionListener;

/**
 * Side drawer (main_draglayout): child 0 is the left menu, child 1 the main content. Dragging the
 * content right (or open()) slides it up to range px, DragCallback scales and fades the two.
 */
public class DragLayout extends FrameLayout {

    /**
     * width and height come from the menu child, and range is 60% of that width: a 1000 px menu
     * gives range 600, the content's left edge when open.
     */
    public int width, height, range, mainLeft;
    public View mainView, leftView;
    public DragState status = DragState.Close;
    public LogUtils dragListener;
    private final ViewDragHelper dragHelper;
    private final GestureDetector gestureDetector;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback(this));
        gestureDetector = new GestureDetector(context, new ScrollDirectionListener());
    }

    public void setDragListener(LogUtils dragListener) {
        this.dragListener = dragListener;
    }

    public ViewGroup getVg_left() {
        return (ViewGroup) leftView;
    }

    public ViewGroup getVg_main() {
        return (ViewGroup) mainView;
    }

    /**
     * The status is recomputed on each call instead of trusting the field, so only mainLeft
     * exactly 0 or exactly range count as Close or Open; any other offset is Drag.
     */
    public DragState getStatus() {
        if (mainLeft == 0) {
            status = DragState.Close;
        } else if (mainLeft == range) {
            status = DragState.Open;
        } else {
            status = DragState.Drag;
        }
        return status;
    }

    public void open() {
        // smoothSlideViewTo returns true when a slide has to run; the posted invalidate then
        // brings computeScroll in to keep it going.
        if (dragHelper.smoothSlideViewTo(mainView, range, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void close() {
        if (dragHelper.smoothSlideViewTo(mainView, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void computeScroll() {
        // continueSettling steps the slide, and posting another frame while it returns true is
        // what carries the animation to its end.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order is fixed by the layout: index 0 must be the menu and index 1 the content, or
        // the layout and the ViewGroup casts act on the wrong views.
        leftView = getChildAt(0);
        mainView = getChildAt(1);
        leftView.setClickable(true);
        mainView.setClickable(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both sizes are read from the menu child, so onLayout gives the content the menu's size
        // too.
        width = leftView.getMeasuredWidth();
        height = leftView.getMeasuredHeight();
        range = (int) (width * 0.6f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        leftView.layout(0, 0, width, height);
        mainView.layout(mainLeft, 0, mainLeft + width, height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only when the drag helper wants the gesture and the gesture detector also
        // returns true for the event; otherwise the event goes on to the children.
        return dragHelper.shouldInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the whole gesture here, so the helper receives every move and the
        // release.
        dragHelper.processTouchEvent(event);
        return true;
    }
}
