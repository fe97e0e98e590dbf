/*
 * Vertical wheel picker that draws the selected string at the centre between two lines, with the
 * other items above and below, shrinking and fading as they move away. Dragging adds to
 * scrollOffset, and each time it passes half an item pitch (1.5 × minTextSize) the items list
 * turns one step, so selectedIndex stays fixed while the contents move past it. On release with a
 * nonzero offset, a MessageSendTask built with scrollHandler runs on timer every 10 ms, and
 * detaching cancels both. Text sizes come from the measured height, so a layout pass must happen
 * before drawing gives usable sizes.
 */
package com.wellevo.j_style.views;

import app.bluetooth.ReplySender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.refresh.MessageSendTask;

import com.amap.api.col._3l.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import listeners.SelectListener;

public class UnitPickerView extends View {
    public Paint textPaint, linePaint;
    public int selectedIndex;
    public float maxTextSize = 80;//最大字号
    public float minTextSize = 40;//最小字号
    /**
     * The alpha range runs from 255 down to 120, kept as floats for interpolation.
     */
    public final float maxAlpha =0x000000ff;//最大透明度
    public final float minAlpha = 0x00000078;//最小透明度
    /**
     * Its alpha byte is zero, so the alpha actually drawn is the one set afterwards with setAlpha.
     */
    public final int textColor = 0x00888888;
    public float scrollOffset=0;
    public int viewWidth, viewHeight;//控件测绘宽度、高度
    /**
     * A raw list of strings, cast on every read; setData stores the caller's list itself, so
     * turning it reorders that list.
     */
    public List items;
    public Timer timer;
    public float lastTouchY;
    public MessageSendTask scrollTask;
    public SelectListener selectListener;
    public final l_2 scrollHandler = new l_2(10, this);
    public UnitPickerView(Context context) {
        super(context);
        init();
    }

    public UnitPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 设置选中项
     *
     * @param index items项中索引
     */
    private void setSelected(int index) {
        selectedIndex = index;
        // Turns the list until the chosen item sits at the middle index: with size 5 and index 4,
        // center is 2 - 4 = -2, and two front-to-back moves bring the item to index 2 as
        // selectedIndex drops to 2.
        int center = items.size() / 2 - selectedIndex;
        if (center < 0) {
            for (int i = 0; i < -center; i++) {
                String item = (String) items.get(0);
                items.remove(0);
                items.add(item);
                selectedIndex--;
            }
        } else if (center > 0) {
            for (int i = 0; i < center; i++) {
                rotateItems();
                selectedIndex++;
            }
        }
        invalidate();
    }

    /**
     * line is the number of steps from the centre, and flag is -1 above or +1 below. distance adds
     * scrollOffset in the direction of flag, so neighbours follow the drag.
     */
    public final void drawItem(Canvas canvas, int line, int flag) {

        // 文字偏离距离
        float distance =(minTextSize*1.5f*line) + scrollOffset*flag;
        // 根据偏离距离计算缩放比率
        float ratio = (float) (1 - Math.pow(distance / (viewHeight / 4.0f), 2));
        // 根据此比率值设置字号
        if (ratio < 0) {
            ratio = 0;
        }
        float textSize = ReplySender.interpolate(maxTextSize,    minTextSize,  ratio, minTextSize);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setAlpha((int) ReplySender.interpolate(maxAlpha, minAlpha, ratio, minAlpha));
        float y = (float) ((viewHeight/2.0)+distance*flag);
        Paint.FontMetricsInt fmi = textPaint.getFontMetricsInt();
        // top is negative and bottom positive, so subtracting their mean puts the glyphs' vertical
        // centre on y.
        y -= (fmi.bottom / 2.0 + fmi.top / 2.0);
        // The loops in onDraw keep selectedIndex + flag × line within the list.
        canvas.drawText((String) items.get(selectedIndex + flag * line), 10,y, textPaint);
    }

    public final void init() {
        timer = new Timer();
        items = new ArrayList<>();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(textColor);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(0x00000000);
        linePaint.setStrokeWidth(0x00000014);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // timer is null only after a detach; on reattach it is rebuilt, and settling resumes if
        // the offset is still nonzero.
        if (timer == null) {
            timer = new Timer();
            if (Math.abs(scrollOffset) >= 0.0001) {
                scrollTask = new MessageSendTask(scrollHandler, 2);
                timer.schedule(scrollTask, 0, 10);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A cancelled Timer cannot schedule again, so both references are cleared for
        // onAttachedToWindow to rebuild.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Moves the last item to the front, so [a, b, c] becomes [c, a, b] and the item one place
     * before the selection moves into selectedIndex. The list must not be empty.
     */
    public final void rotateItems() {
        String lastItem = (String) items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, lastItem);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        // 计算文字缩放比例
        // 偏移距离与总距离的比率
        float ratio = (float) (1 - Math.pow(scrollOffset / (viewHeight / 4.0f), 2));
        // 根据此比率值设置字号
        if (ratio < 0) {
            ratio = 0;
        }
        float textSize =   ReplySender.interpolate(maxTextSize,   minTextSize,   ratio, minTextSize);
        textPaint.setTextSize(textSize);
        // Colour 0 is black with zero alpha; the setAlpha that follows supplies the visible alpha.
        textPaint.setColor(0);
        textPaint.setAlpha((int) ReplySender.interpolate(maxAlpha, minAlpha, ratio, minAlpha));
        float y = (float) ((viewHeight/2.0)+scrollOffset);
        Paint.FontMetricsInt fmi = textPaint.getFontMetricsInt();
        y -=( fmi.bottom / 2.0 + fmi.top / 2.0);
        canvas.drawText((String) items.get(selectedIndex), 10, y, textPaint);
        // With height 280 and size 80 the lines fall at 100 - 10 = 90 and 180 + 20 = 200,
        // bracketing the centre text. They use textPaint, so they share its current alpha.
        float top=((viewHeight-textSize)/2)-textSize/8;
        float bottom=((viewHeight+textSize)/2)+textSize/4;
        canvas.drawLine(5,top, viewWidth-10, top, textPaint);
        canvas.drawLine(5,bottom, viewWidth-10, bottom, textPaint);
        // Every remaining item is drawn; items past the view's height land outside the canvas.
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; (selectedIndex + i) < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        // Sizes scale with height: 350 gives a maximum of 100, a minimum of 80, and a pitch of
        // 120.
        maxTextSize = viewHeight/3.5f;
        minTextSize = 0.8f*maxTextSize;
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                scrollOffset+=event.getY()-lastTouchY;
                // Past half a pitch the list turns and a full pitch is subtracted: with pitch 96,
                // an offset of 50 becomes -46, so the item that slid in now counts as centred.
                if (scrollOffset> minTextSize*1.5f/2) {
                    rotateItems();
                    scrollOffset-=1.5f* minTextSize;
                } else if (scrollOffset<-1.5f* minTextSize/2) {
                    String item = (String) items.get(0);
                    items.remove(0);
                    items.add(item);
                    scrollOffset+=1.5f* minTextSize;
                }
                // Updated on every move so each event adds only its own delta.
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any settling task so the finger takes over.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A near-zero offset is snapped to exactly 0 and no task is scheduled.
                if(Math.abs(scrollOffset)<0.0001){
                    scrollOffset=0;
                }else {
                    if (scrollTask != null) {
                        scrollTask.cancel();
                        scrollTask = null;
                    }
                    // Any earlier task is cancelled first, so only one runs on the timer at a
                    // time.
                    scrollTask = new MessageSendTask(scrollHandler, 2);
                    timer.schedule(scrollTask, 0, 10);
                }
                break;
        }
        // Consuming every action keeps MOVE and UP events coming to this view.
        return true;//返回true，表示消费掉本次事件
    }

    public void setOnSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Selects the first equal string; a string not in the list leaves the selection unchanged.
     */
    public void setSelected(String item) {
        for (int i = 0; i < items.size(); i++) {
            if (((String) items.get(i)).equals(item)) {
                setSelected(i);
                break;
            }
        }
    }
    public void setData(List<String> items) {
        this.items = items;
        // Starts at the middle item: a size of 5 gives index 2.
        selectedIndex=items.size()/2;
    }
}
