/*
 * Draws a vertical wheel of numbered items from a NumericWheelAdapter and moves it by touch. Drags
 * and scroller steps end in doScroll, which turns pixel movement into scrollingOffset plus
 * whole-item changes made through setCurrentItem, and setCurrentItem notifies each scrollListener.
 * The animationHandler steps the Scroller frame by frame. Message 0 runs a motion and then calls
 * justify, which starts a short scroll under message 1 that ends in finishScrolling and clears the
 * offset. onDraw paints five items around currentItem, shifted by scrollingOffset.
 */
package com.wellevo.j_style.views.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;


import java.util.LinkedList;
import java.util.List;

import picker.DateWheelUpdater;
import scroll.WheelGestureListener;

/**
 * Vertical wheel of numbers (a NumericWheelAdapter) showing five items with the current one in the
 * middle. Dragging and flinging move the items; when the wheel stops, the nearest item is
 * centred. Every change of the current item goes to the scrollListeners (updateDays).
 */
public class WheelView extends View {

    /** Shadow colours over the top and bottom items, from the edge inwards. */
    public static final int[] COLORS = {0xFF111111, 0x00AAAAAA, 0x00AAAAAA};
    /**
     * The current item and two on each side are drawn; the measured height and the shadow size
     * both use this count.
     */
    static final int VISIBLE_ITEMS = 5;
    static final int MIN_DELTA_FOR_SCROLLING = 1;
    static final int SCROLLING_DURATION = 400;

    public NumericWheelAdapter adapter;
    public int currentItem;
    public boolean cyclic;
    public int textSize = 24;
    public int itemHeight;
    public boolean scrolling;
    /**
     * Pixel shift of the drawn items from their centred place, added to each item's y in onDraw; a
     * positive value moves them down.
     */
    public int scrollingOffset;
    /**
     * Scroller y at the last handler step; the difference to the new y is the delta passed to
     * doScroll.
     */
    public int lastScrollY;
    public Scroller scroller;
    public GestureDetector gestureDetector;
    public final List<DateWheelUpdater> scrollListeners = new LinkedList<>();
    public final List<Object> scrollingListeners = new LinkedList<>();
    public final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    {
        // Centre alignment lets onDraw pass half the width as x; the middle item uses the darker,
        // bold valuePaint.
        itemPaint.setTextAlign(Paint.Align.CENTER);
        itemPaint.setColor(0xFF888888);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(0xFF111111);
        valuePaint.setFakeBoldText(true);
    }
    public final GradientDrawable topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, COLORS);
    public final GradientDrawable bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, COLORS);

    /** Message 0 steps the scroller, message 1 centres the nearest item. */
    public final Handler animationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(WheelView.this, delta);
            }
            // A fling is cut short once it is within one step of its end.
            if (Math.abs(currY - scroller.getFinalY()) < MIN_DELTA_FOR_SCROLLING) {
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                // The next step comes one frame later, when the scroller has moved on.
                sendEmptyMessageDelayed(msg.what, 16);
            } else if (msg.what == 0) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With long press disabled, a finger held still before dragging does not become a long
        // press, during which the detector reports no scrolls.
        gestureDetector = new GestureDetector(context, new WheelGestureListener(1, this));
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context, (Interpolator) null);
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        // A shorter range (31 days to 28) keeps the current item inside it.
        if (currentItem >= adapter.getItemsCount()) {
            currentItem = adapter.getItemsCount() - 1;
        }
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps in both directions: with 31 items, -1 gives 30 and 31 gives 0.
            index = ((index % count) + count) % count;
        }
        // Listeners hear only real changes; setting the same index again neither notifies nor
        // redraws.
        if (index != currentItem) {
            currentItem = index;
            for (DateWheelUpdater listener : scrollListeners) {
                listener.updateDays(index);
            }
            invalidate();
        }
    }

    public static int getItemHeight(WheelView wheelView) {
        // Derived lazily as twice textSize (24 gives 48) and then kept, so a later textSize change
        // does not alter it.
        if (wheelView.itemHeight == 0) {
            wheelView.itemHeight = wheelView.textSize * 2;
        }
        return wheelView.itemHeight;
    }

    public static void startScrolling(WheelView wheelView) {
        // Dropping queued steps of both kinds keeps a single animation loop running. The first
        // step reads the scroller's current motion, and if that motion has already finished it
        // goes straight to justify.
        wheelView.animationHandler.removeMessages(0);
        wheelView.animationHandler.removeMessages(1);
        if (!wheelView.scrolling) {
            wheelView.scrolling = true;
        }
        wheelView.animationHandler.sendEmptyMessage(0);
    }

    /**
     * Moves the items by delta pixels (positive = down, towards earlier items); whole items
     * change the current item, the rest stays as the offset.
     */
    public static void doScroll(WheelView wheelView, int delta) {
        int count = wheelView.adapter.getItemsCount();
        int height = getItemHeight(wheelView);
        wheelView.scrollingOffset += delta;
        // Integer division truncates toward zero: with height 48, an offset of 100 gives 2 items
        // and leaves 4, and -100 gives -2 items and leaves -4.
        int items = wheelView.scrollingOffset / height;
        int pos = wheelView.currentItem - items;
        if (wheelView.cyclic && count > 0) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            items = wheelView.currentItem;
            pos = 0;
        } else if (pos >= count) {
            items = wheelView.currentItem - count + 1;
            pos = count - 1;
        }
        int offset = wheelView.scrollingOffset;
        if (pos != wheelView.currentItem) {
            wheelView.setCurrentItem(pos);
        } else {
            wheelView.invalidate();
        }
        wheelView.scrollingOffset = offset - items * height;
        // Pulling an end item further would keep adding offset; the remainder keeps the shift
        // under one item height.
        if (!wheelView.cyclic && Math.abs(wheelView.scrollingOffset) > height) {
            wheelView.scrollingOffset = wheelView.scrollingOffset % height;
        }
    }

    /** Centres the nearest item with a short scroll. */
    public final void justify() {
        // The new scroll starts at y 0, so the handler's first delta has to be measured from 0.
        lastScrollY = 0;
        int offset = scrollingOffset;
        int height = getItemHeight(this);
        // Past half an item, the next item is nearer. With height 48, an offset of 30 becomes -18.
        // Scrolling to -18 adds 18 to scrollingOffset, reaching 48, which doScroll turns into one
        // item earlier with 0 left.
        if (Math.abs(offset) > height / 2) {
            offset += offset > 0 ? -height : height;
        }
        // An offset of 0 or 1 pixel is not animated; finishScrolling clears it directly.
        if (Math.abs(offset) > MIN_DELTA_FOR_SCROLLING) {
            scroller.startScroll(0, 0, 0, offset, SCROLLING_DURATION);
            animationHandler.sendEmptyMessage(1);
        } else {
            finishScrolling();
        }
    }

    public final void finishScrolling() {
        if (scrolling) {
            scrolling = false;
        }
        scrollingOffset = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return true;
        }
        // When the detector does not report the release as handled, the wheel is snapped to the
        // nearest item here.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five item heights (for example 48 * 5 = 240) are offered to the parent through
        // resolveSize. Width takes the given size, or four text sizes (96) when unconstrained.
        int height = getItemHeight(this) * VISIBLE_ITEMS;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = textSize * 4;
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) {
            return;
        }
        NumericWheelAdapter numbers = adapter;
        int count = numbers.getItemsCount();
        int height = getItemHeight(this);
        int centerY = getHeight() / 2;
        itemPaint.setTextSize(textSize);
        valuePaint.setTextSize(textSize);
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = currentItem + i;
            // Cycling wraps neighbours past the ends. Otherwise out-of-range indexes get a null
            // label and are skipped, so nothing shows above the first item.
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            String label = numbers.getItem(index);
            if (label == null) {
                continue;
            }
            // Adding textSize / 2 lowers the baseline so the text sits near the item's centre:
            // with centerY 120, i = -1 and offset 10, y = 120 - 48 + 10 + 12 = 94.
            float y = centerY + i * height + scrollingOffset + textSize / 2f;
            canvas.drawText(label, getWidth() / 2f, y, i == 0 ? valuePaint : itemPaint);
        }
        // Lines above and below the current item, and the shadows over the outer items.
        canvas.drawLine(0, centerY - height / 2f, getWidth(), centerY - height / 2f, itemPaint);
        canvas.drawLine(0, centerY + height / 2f, getWidth(), centerY + height / 2f, itemPaint);
        // Each shadow covers one fifth of the view height, which is one item when the view has its
        // measured height.
        topShadow.setBounds(0, 0, getWidth(), getHeight() / VISIBLE_ITEMS);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - getHeight() / VISIBLE_ITEMS, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }
}
