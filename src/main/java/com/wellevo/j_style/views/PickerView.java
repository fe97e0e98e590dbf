/*
 * Draws a vertical wheel of strings, with the selected one large and dark in the centre and its
 * neighbours stacked above and below it at a row spacing of 1.5 times minTextSize. Dragging does
 * not move an index. It rotates the items list itself, so selectedIndex stays put while entries
 * move past it, and scrollOffset carries the remaining shift of less than a row. onMeasure sizes
 * the text from the view height and sets measured, which onDraw needs before it draws anything. On
 * release a MessageSendTask built from handler runs on timer every 10 ms, and the attach and
 * detach callbacks recreate and cancel that timer.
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

import app.widget.ValueInputListener;

public class PickerView extends View {

    /**
     * Text size at the centre row; onMeasure replaces both sizes, so 80 and 40 only hold until the
     * first measure.
     */
    public float maxTextSize = 80;
    public float minTextSize = 40;
    public final float maxAlpha = 255;
    public final float minAlpha = 120;
    /**
     * Grey with a zero alpha byte, so each draw sets the alpha afterwards through setAlpha.
     */
    public final int textColor = 0x888888;

    /**
     * Vertical shift in pixels of the whole wheel from its rest position; MOVE pulls it back by
     * one row each time it passes half a row.
     */
    public float scrollOffset = 0;
    public Paint paint;
    public int viewWidth;
    public int viewHeight;

    public MessageSendTask scrollTask;
    public List items;
    public Timer timer;

    public float lastTouchY;
    /**
     * Index in items drawn at the centre; dragging rotates which string sits there rather than
     * changing this index.
     */
    public int selectedIndex;
    /**
     * Set by onMeasure; until then viewHeight is 0 and onDraw draws nothing.
     */
    public boolean measured = false;

    public ValueInputListener onSelectListener;

    public final l_2 handler = new l_2(9, this);

    /**
     * Draws the neighbour index1 rows from the centre, above when index2 is -1 and below when it
     * is 1; f is its distance from the centre line, so size and alpha fade the same way in both
     * directions.
     */
    public final void drawItem(Canvas canvas, int index1, int index2) {
        float f = (minTextSize * 1.5f) * index1 + index2 * scrollOffset;

        // scale factor: 1 at the centre, falling to 0 a quarter of the height away
        float lol = f / (viewHeight / 4f);
        // With a 350 px view (120 px rows, quarter height 87.5) the first neighbour at rest gives
        // 120 / 87.5 ≈ 1.37, squared 1.88, so lol2 is clamped to 0 and the row gets the minimum
        // size and alpha.
        float lol2 = (float) (1 - Math.pow(lol, 2));
        if(lol2 < 0) {
            lol2 = 0;
        }

        // lol2 is the weight passed between maxTextSize and minTextSize, and the same weight
        // drives the alpha below.
        float ts = ReplySender.interpolate(maxTextSize, minTextSize, lol2, minTextSize);
        paint.setTextSize(ts);


        paint.setColor(textColor);

        int alpha = (int) ReplySender.interpolate(maxAlpha, minAlpha, lol2, minAlpha);
        paint.setAlpha(alpha);

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // index2 * f puts the row above or below the centre, and subtracting the midpoint of the
        // font's top and bottom centres the glyphs on that line.
        float baseline = (float) (viewHeight / 2.0 + index2 * f - (fmi.bottom / 2.0 + fmi.top / 2.0));

        // selectedIndex + index1 * index2 picks the entry index1 places before or after the
        // centre.
        canvas.drawText((String) items.get(selectedIndex + index1 * index2), (float) (viewWidth / 2.0), baseline, paint);
    }

    public final void init() {
        timer = new Timer();
        items = new ArrayList();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    /**
     * Moves the last entry to the front, shifting every string one index down so the wheel scrolls
     * down by one row; the list must not be empty.
     */
    public final void rotateItems() {
        String item = (String) items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, item);
    }

    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured) {
            float lol = scrollOffset / (viewHeight / 4f);
            float lol2 = (float) (1 - Math.pow(lol, 2));
            if(lol2 < 0) {
                lol2 = 0;
            }

            float ts = ReplySender.interpolate(maxTextSize, minTextSize, lol2, minTextSize);
            paint.setTextSize(ts);
            // Color 0 followed by setAlpha gives black at the computed alpha, so the centre entry
            // stands out from the grey neighbours.
            paint.setColor(0);

            int alpha = (int) ReplySender.interpolate(maxAlpha, minAlpha, lol2, minAlpha);
            paint.setAlpha(alpha);

            Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
            float baseline = (float) (viewHeight / 2.0 + scrollOffset - (fmi.bottom / 2.0 + fmi.top / 2.0));
            canvas.drawText((String) items.get(selectedIndex), (float) (viewWidth / 2.0), baseline, paint);

            // Rows above the centre run out at the start of the list and rows below at its end, so
            // nothing wraps visually.
            for (int i = 1; (selectedIndex - i) >= 0; i++) {
                drawItem(canvas, i, -1);
            }

            for (int i = 1; (selectedIndex + i) < items.size(); i++) {
                drawItem(canvas, i, 1);
            }
        }
    }

    public PickerView(Context context) {
        super(context);
        init();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any settling task still running, so it does not fight the
                // finger.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                }


                lastTouchY = motionEvent.getY();

                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += motionEvent.getY() - lastTouchY;

                // Half a row is the switch point. With minTextSize 80 a row is 120 px, so an
                // offset of 70 rotates the list and leaves -50, and the wheel looks continuous.
                if (scrollOffset > ((minTextSize * 1.5f) / 2)) {
                    rotateItems();
                    scrollOffset -= (minTextSize * 1.5f);
                } else if (scrollOffset < ((minTextSize * -1.5f) / 2)) {
                    String item = (String) items.get(0);
                    items.remove(0);
                    items.add(item);
                    scrollOffset += (minTextSize * 1.5f);
                }

                // The anchor moves on each event so the offset adds up per-event deltas.
                lastTouchY = motionEvent.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Only a wheel that is already at rest skips the task; any other offset starts a
                // MessageSendTask built from handler and 1, run now and every 10 ms after.
                if (Math.abs(scrollOffset) < 0.0001) {
                    scrollOffset = 0;
                } else {
                    if (scrollTask != null) {
                        scrollTask.cancel();
                        scrollTask = null;
                    }
                    scrollTask = new MessageSendTask(handler, 1);
                    timer.schedule(scrollTask, 0, 10);
                }
                break;
        }
        return true;
    }

    public void setData(List<String> data) {
        items = data;
        // Centres the selection on the middle entry: 5 items select index 2, 6 items select index
        // 3.
        selectedIndex = items.size() / 2;
        invalidate();
    }

    public void setOnSelectListener(ValueInputListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setSelected(int selected) {
        selectedIndex = selected;
        // Rotates the list until the chosen entry sits at size / 2. With 5 items and selected 4,
        // distance is -2, so two entries move from front to back and selectedIndex ends at 2.
        final int distance = this.items.size() / 2 - selectedIndex;

        if (distance < 0) {
            for (int i = 0; i < -distance; i++) {
                String item = (String) items.get(0);
                items.remove(0);
                items.add(item);
                selectedIndex--;
            }
        } else if (distance > 0) {
            for (int i = 0; i < distance; i++) {
                rotateItems();
                selectedIndex++;
            }
        }

        invalidate();
    }

    /**
     * Selects the first entry equal to selected; when none matches, nothing changes.
     */
    public void setSelected(String selected) {
        for (int i = 0; i < this.items.size(); i++) {
            if (((String) items.get(i)).equals(selected)) {
                setSelected(i);
                break;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer is null only after a detach cancelled it, and a cancelled Timer cannot
        // schedule again, so a new one is made and a settle that was in progress restarts with a
        // fresh task.
        if (timer == null) {
            timer = new Timer();
            if (scrollTask != null) {
                scrollTask = new MessageSendTask(handler, 1);
                timer.schedule(scrollTask, 0, 10);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            // Cancelling the Timer ends its thread and every task scheduled on it.
            timer.cancel();
            timer = null;
        }
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = this.getMeasuredHeight();
        viewWidth = this.getMeasuredWidth();

        // A 350 px height gives maxTextSize 100 and minTextSize 80, hence a 120 px row.
        minTextSize = (maxTextSize = (viewHeight / 3.5f)) * 0.8f;
        measured = true;

        invalidate();
    }
}
